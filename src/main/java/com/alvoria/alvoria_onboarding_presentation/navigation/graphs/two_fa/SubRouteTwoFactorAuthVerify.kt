/*
 * Declares a serializable singleton holding no fields, hence no arguments when encoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteTwoFactorAuthVerify
