/*
 * Serializable destination that carries the entered email to the password login screen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaEmailLogin(
    val email: String,
)
