/*
 * Serializable singleton that declares no fields, so encoding it always yields the same value.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorVerifySplash
