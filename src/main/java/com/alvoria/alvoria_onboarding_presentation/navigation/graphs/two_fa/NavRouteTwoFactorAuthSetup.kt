/*
 * Serializable singleton holding no state, so serializing it yields no argument values.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object NavRouteTwoFactorAuthSetup
