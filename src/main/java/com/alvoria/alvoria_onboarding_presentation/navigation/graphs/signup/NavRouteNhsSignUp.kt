/*
 * Serializable value holding one email string, which callers may leave out.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteNhsSignUp(val email: String = "")
