/*
 * Serializable object without properties, so nothing beyond its type gets serialized.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteTwoFactorAuthSplash
