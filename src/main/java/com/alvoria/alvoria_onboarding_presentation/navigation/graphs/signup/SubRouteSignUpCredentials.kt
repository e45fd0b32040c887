/*
 * Serializable object without fields; being a singleton, any two references compare equal.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpCredentials
