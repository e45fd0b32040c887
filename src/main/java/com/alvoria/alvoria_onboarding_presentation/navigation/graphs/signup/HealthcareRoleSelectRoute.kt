/*
 * Serializable route object keying the standalone, non-onboarding healthcare role selection
 * destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
internal object HealthcareRoleSelectRoute
