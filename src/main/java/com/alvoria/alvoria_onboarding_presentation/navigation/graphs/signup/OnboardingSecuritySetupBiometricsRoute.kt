/*
 * A serializable object with no fields, usable as a navigation route that carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
internal object OnboardingSecuritySetupBiometricsRoute
