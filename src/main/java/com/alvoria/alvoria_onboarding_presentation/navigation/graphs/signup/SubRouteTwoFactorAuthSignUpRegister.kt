/*
 * Serializable object with no properties, so every encoding of it carries the same content.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorAuthSignUpRegister
