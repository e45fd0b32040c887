/*
 * Declares a serializable singleton with no fields, a route that carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceRequestedNewOrg
