/*
 * Argument-free serializable route that identifies the password reset destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
data object ResetAlvoriaPasswordRoute
