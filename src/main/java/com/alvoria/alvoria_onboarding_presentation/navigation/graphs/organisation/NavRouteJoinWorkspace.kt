/*
 * Argument-free serializable route; as an object, one shared instance stands for it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
object NavRouteJoinWorkspace
