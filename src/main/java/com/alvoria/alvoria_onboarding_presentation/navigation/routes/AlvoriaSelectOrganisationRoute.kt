/*
 * Serializable, argument-free route object; every use is the same singleton instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaSelectOrganisationRoute
