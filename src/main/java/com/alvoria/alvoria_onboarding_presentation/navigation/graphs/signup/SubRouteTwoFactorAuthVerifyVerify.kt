/*
 * Serializable singleton object with no fields, so it carries no arguments when encoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorAuthVerifyVerify
