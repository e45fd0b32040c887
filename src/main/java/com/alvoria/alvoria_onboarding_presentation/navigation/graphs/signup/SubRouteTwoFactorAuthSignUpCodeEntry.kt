/*
 * Serializable data class whose isMobile flag and contact string are encoded together as one
 * value.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
data class SubRouteTwoFactorAuthSignUpCodeEntry(
    val isMobile: Boolean,
    val contact: String
)
