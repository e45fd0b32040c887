/*
 * Serializable value pairing a Boolean flag with a contact string; two instances are equal when
 * both fields match.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal data class SubRouteAlvoriaEmailLogin2FASetupCodeEntry(
    val isMobile: Boolean,
    val contact: String,
)
