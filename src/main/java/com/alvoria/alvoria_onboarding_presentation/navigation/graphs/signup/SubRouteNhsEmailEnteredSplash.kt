/*
 * Serializable value carrying one email string, which kotlinx.serialization encodes together with
 * the instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteNhsEmailEnteredSplash(val email: String)
