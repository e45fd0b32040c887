/*
 * A stateless serializable object whose encoding holds no arguments, only its type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteTwoFactorAuthSetupComplete
