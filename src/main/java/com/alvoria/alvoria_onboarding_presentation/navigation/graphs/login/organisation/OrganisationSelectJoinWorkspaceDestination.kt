/*
 * Renders the join-workspace screen for a back stack entry and wires its view model and each
 * screen action to callback objects backed by the controller. Route arguments come from two back
 * stack entries: the parent organisation-select route supplies isSignUp for the success callback,
 * and the join-workspace sub-route supplies the selected organisation for the view model.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel

internal class OrganisationSelectJoinWorkspaceDestination(
  private val navController: NavController,
  private val onSuccess: (isSignUp: Boolean) -> Unit,
) {

  @Composable
  operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
    // Route arguments are read from each route's own entry on the controller's back stack.
    val args = remember(it) {
      // Looking up the entry by route type requires a NavRouteOrganisationSelect entry on the back
      // stack, and remember keyed on the entry decodes it once per entry.
      navController.getBackStackEntry<NavRouteOrganisationSelect>()
        .toRoute<NavRouteOrganisationSelect>()
    }
    val workspaceRoute: SubRouteOrgSelectJoinWorkspace = remember(it) {
      navController.getBackStackEntry<SubRouteOrgSelectJoinWorkspace>()
        .toRoute<SubRouteOrgSelectJoinWorkspace>()
    }
    // Nothing is shown when no ViewModelStoreOwner is provided; otherwise that owner scopes the
    // view model.
    LocalViewModelStoreOwner.current?.let {
      JoinWorkspaceScreen(
        viewModel = joinWorkspaceViewModel(
          workspaceRoute.selectedOrganisation,
          it,
        ),
        false,
        navigateUp = JoinWorkspaceNavigateUp(navController = navController),
        onSuccess = remember(onSuccess, args) {
          // Remembered on onSuccess and args, so recompositions reuse the same callback instance.
          JoinWorkspaceSuccessCallback(
            onSuccess = onSuccess,
            args = args,
          )
        },
        dismiss = JoinWorkspaceDismiss(navController = navController),
        createWorkspace = JoinWorkspaceCreateWorkspace(navController = navController),
        navigate = JoinWorkspaceNavigate(navController = navController),
      )
    }
  }
}
