/*
 * Serializable singleton with no fields, so this route passes no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceRequestedNewOrganisation
