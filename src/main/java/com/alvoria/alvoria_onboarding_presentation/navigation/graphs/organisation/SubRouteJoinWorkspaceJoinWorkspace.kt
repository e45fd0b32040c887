/*
 * Serializable singleton route; being an object, it carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteJoinWorkspaceJoinWorkspace
