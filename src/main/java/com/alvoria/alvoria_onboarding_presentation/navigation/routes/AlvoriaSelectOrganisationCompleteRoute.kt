/*
 * Serializable route object without properties; it carries no data between screens.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaSelectOrganisationCompleteRoute
