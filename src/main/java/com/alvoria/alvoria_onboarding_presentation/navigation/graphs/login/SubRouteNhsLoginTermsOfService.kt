/*
 * Serializable singleton with no fields; every reference is the same argument-free instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable object SubRouteNhsLoginTermsOfService
