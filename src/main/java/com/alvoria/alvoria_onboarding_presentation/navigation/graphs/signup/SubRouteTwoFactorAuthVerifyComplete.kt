/*
 * Serializable singleton without fields, so it holds no data and encodes identically each time.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorAuthVerifyComplete
