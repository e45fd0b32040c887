/*
 * Serializable object that declares no properties, so its encoded form never varies.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorAuthVerifySplash
