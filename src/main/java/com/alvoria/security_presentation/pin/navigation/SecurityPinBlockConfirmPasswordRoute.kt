/*
 * Serializable route shaped like the NHS confirm route, carrying only the enforced flag.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class SecurityPinBlockConfirmPasswordRoute(
    val enforced: Boolean
)
