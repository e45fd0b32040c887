/*
 * Serializable value carrying one email string, defaulted when callers omit it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteSignUp(val email: String = "")
