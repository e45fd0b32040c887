/*
 * Serializable argument-free singleton; as a plain object, toString gives the default output.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object NavRouteTwoFactorAuthVerify
