/*
 * Serializable value carrying only the selected organisation, unlike the create-workspace variant,
 * which also holds an example workspace.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteJoinWorkspaceJoinWorkspaceWithOrg(
    val selectedOrganisation: SelectedOrganisation,
)
