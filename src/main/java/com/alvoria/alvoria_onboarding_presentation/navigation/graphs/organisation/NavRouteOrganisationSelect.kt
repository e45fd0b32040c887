/*
 * Serializable data class holding two flags, each required because neither declares a default.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteOrganisationSelect(
    val isSignUp: Boolean,
    val isSwitch: Boolean,
)
