/*
 * Argument-free serializable route object, so navigating to it passes no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteJoinWorkspaceChangeOrganisation
