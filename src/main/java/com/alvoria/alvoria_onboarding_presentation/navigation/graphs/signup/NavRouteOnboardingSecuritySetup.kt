/*
 * Serializable stateless singleton; a plain object, so it keeps identity equality and default
 * toString.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object NavRouteOnboardingSecuritySetup
