/*
 * Builds a nested navigation graph for picking an organisation, with destinations for the picker,
 * a search-all variant of it, joining a workspace, creating one and a completion step. Arguments
 * such as isSwitch, gp and feature sit on the parent graph route
 * NavRouteAlvoriaSelectOrganisation, so the children read them from that graph's back-stack entry
 * rather than from their own. Each screen that needs a view model is drawn only when a
 * ViewModelStoreOwner is present in composition. The flow ends in one of three ways: by navigating
 * on after popping the whole graph, by popping the graph after creating a workspace, or by passing
 * the chosen GP to the caller's onSuccess.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.alvoria.alvoria_onboarding_presentation.organisation.complete.OrganisationSelectCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.complete.organisationSelectCompleteViewModel
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * The onSuccess callback fires only from the completion destination, with the same GP that the
 * completion view model received.
 */
fun NavGraphBuilder.alvoriaOrganisationSelect(
    navController: NavController,
    onSuccess: (gp: GPContact?) -> Unit,
) {
    // The typeMap registers GPContactNavType so that toRoute can decode the GPContact held in the
    // graph route's gp argument.
    navigation<NavRouteAlvoriaSelectOrganisation>(
        startDestination = SubRouteOrgSelectAlvoriaSelectOrganisation,
        typeMap = mapOf(
            typeOf<GPContact>() to GPContactNavType,
        ),
    ) {
        composable<SubRouteOrgSelectAlvoriaSelectOrganisation> {
            // The lookup is keyed on this back-stack entry, so it reruns only when the entry
            // changes. The graph entry is below every child destination, so it is on the stack
            // whenever a child is shown.
            val args = remember(it) {
                navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                    .toRoute<NavRouteAlvoriaSelectOrganisation>()
            }
            // With no owner in composition, this destination draws nothing.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(
                        isSwitch = args.isSwitch,
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onSuccess = {
                        navController.navigate(it.route) {
                            // Because inclusive is set, the graph route itself is popped too, so
                            // Back from the chosen destination skips the whole organisation flow.
                            popUpTo<NavRouteAlvoriaSelectOrganisation> {
                                inclusive = true
                            }
                        }
                    },
                    onPop = {
                        navController.navigateUp()
                    },
                    onJoinWorkspace = {
                        navController.navigate(SubRouteOrgSelectAlvoriaJoinWorkspace)
                    },
                    onSearchAllOrganisations = {
                        navController.navigate(SubRouteOrgSelectAlvoriaSearchAllOrganisations)
                    },
                )
            }
        }
        // This destination reuses the picker with isSwitch fixed to false. Its empty
        // onSearchAllOrganisations stops it from pushing another copy of itself.
        composable<SubRouteOrgSelectAlvoriaSearchAllOrganisations> {
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(
                        isSwitch = false,
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onSuccess = {
                        navController.navigate(it.route) {
                            popUpTo<NavRouteAlvoriaSelectOrganisation> {
                                inclusive = true
                            }
                        }
                    },
                    onPop = {
                        navController.navigateUp()
                    },
                    onJoinWorkspace = {
                        navController.navigate(SubRouteOrgSelectAlvoriaJoinWorkspace)
                    },
                    onSearchAllOrganisations = {},
                )
            }
        }
        // Both onBack and onCannotFindWorkspace go up one step. onOpenApp does nothing here, and
        // onCreateWorkspace navigates to the route carried by its argument.
        composable<SubRouteOrgSelectAlvoriaJoinWorkspace> {
            JoinWorkspaceScreen(
                onBack = {
                    navController.navigateUp()
                },
                onJoinedWorkspace = {
                    navController.navigate(SubRouteOrgSelectAlvoriaSelectOrganisationComplete)
                },
                onCannotFindWorkspace = {
                    navController.navigateUp()
                },
                onOpenApp = {},
                onCreateWorkspace = {
                    navController.navigate(it.route)
                },
            )
        }
        // This destination does not change the back stack itself. Finishing calls the caller's
        // onSuccess, and only Back navigates.
        composable<SubRouteOrgSelectAlvoriaSelectOrganisationComplete> {
            val args = remember(it) {
                navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                    .toRoute<NavRouteAlvoriaSelectOrganisation>()
            }
            // A GP without a positive id counts as no GP selected
            val gp = remember { if (args.gp.id > 0) args.gp else null }
            // AlvoriaFeature.route converts the stored feature argument before it is given to the
            // view model.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                OrganisationSelectCompleteScreen(
                    viewModel = organisationSelectCompleteViewModel(
                        feature = AlvoriaFeature.route(args.feature),
                        gp = gp,
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onSuccess = {
                        onSuccess(gp)
                    },
                    onBackClick = { navController.navigateUp() },
                )
            }
        }
        // The create-workspace route carries an ExampleWorkspace, so the route needs its own
        // typeMap entry for exampleWorkspaceNavType to decode it.
        composable<SubRouteOrgSelectAlvoriaCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
            ),
        ) {
            val args = remember(it) {
                // Unlike the other children, this destination reads its arguments from its own
                // back-stack entry, because exampleWorkspace belongs to this route and not to the
                // graph route.
                navController.getBackStackEntry<SubRouteOrgSelectAlvoriaCreateWorkspace>()
                    .toRoute<SubRouteOrgSelectAlvoriaCreateWorkspace>()
            }
            // On success, the pop removes everything up to and including the graph route, which
            // returns to whatever was below the flow without calling the caller's onSuccess.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                CreateWorkspaceScreen(
                    viewModel = createWorkspaceViewModel(
                        exampleWorkspace = args.exampleWorkspace,
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onBack = {
                        navController.navigateUp()
                    },
                    onSuccess = {
                        navController.popBackStack<NavRouteAlvoriaSelectOrganisation>(
                            inclusive = true,
                        )
                    },
                )
            }
        }
    }
}
