/*
 * Serializable stateless singleton; as a data object, it prints its own name.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
data object NavRouteNotificationPromptOnboarding
