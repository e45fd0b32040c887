/*
 * Adapts a NavController into a two-argument callback that opens the create-workspace sub-route
 * for a chosen organisation and an optional workspace.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace

internal class CreateWorkspaceNavigation(
    private val navController: NavController,
) : (SelectedOrganisation, ExampleWorkspace?) -> Unit {
    override fun invoke(
        org: SelectedOrganisation,
        workspace: ExampleWorkspace?,
    ) {
        navController.navigate(
            SubRouteOrgSelectAlvoriaCreateWorkspace(
                org,
                workspace ?: ExampleWorkspace(),
            ),
        )
    }
}
