/*
 * Registers the create-workspace step of the organisation-select flow. The step combines its own
 * route arguments (selected organisation and example workspace) with the feature of the enclosing
 * NavRouteAlvoriaSelectOrganisation graph. The organisation and workspace build the view model.
 * The feature decides where confirmation goes: on to the completion screen for MESSAGE_GP and
 * PATIENT_SEARCH, or straight to onComplete for any other feature.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

fun NavGraphBuilder.alvoriaOrganisationSelectCreateWorkspace(
    navController: NavController,
    onComplete: () -> Unit,
) {
    composable<SubRouteOrgSelectAlvoriaCreateWorkspace> { navBackStackEntry ->
        val route = remember(navBackStackEntry) {
            // The route is looked up by type on the back stack and kept per entry. Its
            // selectedOrganisation and exampleWorkspace are the only inputs passed to
            // createWorkspaceViewModel.
            navController.getBackStackEntry<SubRouteOrgSelectAlvoriaCreateWorkspace>()
                .toRoute<SubRouteOrgSelectAlvoriaCreateWorkspace>()
        }
        val navRouteAlvoriaSearchForOrganisation = remember(navBackStackEntry) {
            // Throws if the enclosing NavRouteAlvoriaSelectOrganisation graph is not on the back
            // stack; its feature decides where confirmation leads.
            navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                .toRoute<NavRouteAlvoriaSelectOrganisation>()
        }
        val feature = AlvoriaFeature.route(navRouteAlvoriaSearchForOrganisation.feature)
        val destination = LocalViewModelStoreOwner.current
        // With no ViewModelStoreOwner in scope, no screen is shown and no navigation can start.
        if (destination != null) {
            CreateWorkspaceScreen(
                vm =
                    createWorkspaceViewModel(
                        selectedOrganisation = route.selectedOrganisation,
                        exampleWorkspace = route.exampleWorkspace,
                        destination = destination,
                    ),
                onBack = { navController.navigateUp() },
                onConfirmNavigateTo = {
                    when (feature) {
                        // The completion screen reads the same enclosing graph, so it has the
                        // feature and GP it needs.
                        AlvoriaFeature.MESSAGE_GP -> {
                            // The completion screen is pushed on top of this one, so its
                            // navigateUp returns here.
                            navController.navigate(
                                SubRouteOrgSelectAlvoriaSelectOrganisationComplete,
                            )
                        }

                        // PATIENT_SEARCH takes the same route as MESSAGE_GP. The completion screen
                        // then decides between patient search and onComplete based on the GP id.
                        AlvoriaFeature.PATIENT_SEARCH -> {
                            navController.navigate(
                                SubRouteOrgSelectAlvoriaSelectOrganisationComplete,
                            )
                        }

                        else -> onComplete()
                    }
                },
            )
        }
    }
}
