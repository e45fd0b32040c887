/*
 * Argument-free serializable route for the screen shown after a successful reset.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
data object ResetAlvoriaPasswordSuccessRoute
