/*
 * Serializable object without properties, so one fixed encoded value stands for it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorVerify
