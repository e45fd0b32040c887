package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

/**
 * Sub route carrying the [SelectedOrganisation] and [ExampleWorkspace]
 * used when creating a workspace.
 */
@Serializable
data class SubRouteOrgSelectCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace,
)
