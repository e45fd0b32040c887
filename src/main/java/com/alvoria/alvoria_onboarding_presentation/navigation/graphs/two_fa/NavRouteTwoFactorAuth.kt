/*
 * Declares a property-free serializable object; every reference is the same single instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.two_fa

import kotlinx.serialization.Serializable

@Serializable
internal object NavRouteTwoFactorAuth
