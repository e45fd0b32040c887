/*
 * Turns a selected organisation and an optional example workspace into navigation to the
 * create-workspace sub-route, so the join-workspace screen can start creation without holding the
 * controller.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.SubRouteOrgSelectCreateWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace

internal class JoinWorkspaceCreateWorkspace(
  private val navController: NavController,
) : (SelectedOrganisation, ExampleWorkspace?) -> Unit {
  override fun invoke(organisation: SelectedOrganisation, workspace: ExampleWorkspace?) {
    navController.navigate(
      route =
        SubRouteOrgSelectCreateWorkspace(
          selectedOrganisation = organisation,
          exampleWorkspace = workspace ?: ExampleWorkspace(),
        ),
    )
  }
}
