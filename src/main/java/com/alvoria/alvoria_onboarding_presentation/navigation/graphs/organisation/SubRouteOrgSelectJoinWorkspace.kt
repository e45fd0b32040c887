package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

/**
 * Sub route carrying the [SelectedOrganisation] used when joining a workspace.
 */
@Serializable
data class SubRouteOrgSelectJoinWorkspace(
    val selectedOrganisation: SelectedOrganisation,
)
