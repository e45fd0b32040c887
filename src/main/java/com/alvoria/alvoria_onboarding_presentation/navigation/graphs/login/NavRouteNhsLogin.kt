/*
 * Serializable navigation route that carries an email, which defaults to empty.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteNhsLogin(
    val email: String = "",
)
