/*
 * Property-free serializable singleton; there is exactly one instance and no argument data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteTwoFactorAuthSetupRegister
