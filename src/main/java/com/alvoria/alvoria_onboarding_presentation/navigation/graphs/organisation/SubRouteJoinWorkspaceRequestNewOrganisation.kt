/*
 * Serializable route with no arguments, held as a single object instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceRequestNewOrganisation
