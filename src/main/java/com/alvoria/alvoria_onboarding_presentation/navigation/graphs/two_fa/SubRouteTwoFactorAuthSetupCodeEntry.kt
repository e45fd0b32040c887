/*
 * Serializable data class carrying isMobile and contact; instances with equal values compare
 * equal.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteTwoFactorAuthSetupCodeEntry(
    val isMobile: Boolean,
    val contact: String
)
