/*
 * Typed, serializable route arguments for the confirm-account graph: password and feature code.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteConfirmAccount(
    val password: String,
    val feature: Int,
)
