/*
 * Shows the create-workspace screen as a navigation destination. It reads its own route arguments
 * and those of the enclosing organisation-select route from the back stack, and builds a view
 * model scoped to the current store owner. It then wires up back navigation and a success action
 * that passes the parent route's sign-up flag to onSuccess. Both routes must already be on the
 * back stack when this runs.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel

internal class CreateWorkspaceDestination(
    private val navController: NavController,
    private val onSuccess: (isSignUp: Boolean) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Keyed on entry, so the lookup and route decoding rerun only for a different entry.
        // getBackStackEntry throws if the route is absent.
        val destinationArgs = remember(entry) {
            navController.getBackStackEntry<SubRouteOrgSelectCreateWorkspace>()
                .toRoute<SubRouteOrgSelectCreateWorkspace>()
        }

        val parentDestinationArgs = remember(entry) {
            navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
        }

        val owner = LocalViewModelStoreOwner.current

        // With no view model store owner, nothing is drawn.
        if (owner != null) {
            val viewModel = createWorkspaceViewModel(
                organisation = destinationArgs.selectedOrganisation,
                exampleWorkspace = destinationArgs.exampleWorkspace,
                owner = owner,
            )

            CreateWorkspaceScreen(
                viewModel = viewModel,
                onBackNavigateAction = CreateWorkspaceNavigateBack(navController),
                onSuccessfulSignUp = remember(
                    onSuccess,
                    parentDestinationArgs,
                ) {
                    CreateWorkspaceSuccess(onSuccess, parentDestinationArgs)
                },
            )
        }
    }
}
