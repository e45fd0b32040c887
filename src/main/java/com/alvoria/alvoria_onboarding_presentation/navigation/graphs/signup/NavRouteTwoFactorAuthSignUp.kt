/*
 * Serializable singleton with no fields, so every use shares one instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object NavRouteTwoFactorAuthSignUp
