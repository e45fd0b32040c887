/*
 * Serializable singleton with no properties; it holds no state of its own.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteTwoFactorAuthComplete
