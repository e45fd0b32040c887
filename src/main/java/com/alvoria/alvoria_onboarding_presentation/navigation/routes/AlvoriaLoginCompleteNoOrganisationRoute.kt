/*
 * Serializable, field-free route object; destinations using it receive no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaLoginCompleteNoOrganisationRoute
