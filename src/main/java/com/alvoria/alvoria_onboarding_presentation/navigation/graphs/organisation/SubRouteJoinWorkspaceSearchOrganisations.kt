/*
 * A serializable singleton with no properties, so encoding it carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceSearchOrganisations
