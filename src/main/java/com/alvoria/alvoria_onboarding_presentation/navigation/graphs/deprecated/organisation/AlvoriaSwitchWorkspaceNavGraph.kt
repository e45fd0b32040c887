/*
 * Builds a nested navigation graph that lets a user switch, join or create a workspace, starting
 * from a list of their workspaces. Typed route objects carry the selected organisation and an
 * example workspace between screens, and custom NavTypes in each destination's typeMap encode
 * those objects into the route. Steps that finish or abandon the flow pop everything up to and
 * including NavRouteSwitchWorkspace, so the user lands back wherever the graph was entered.
 * Screens that need a view model render only while a LocalViewModelStoreOwner is present.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisationNavType
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestNewOrganisationScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestedOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.change.UsersWorkspacesScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import kotlin.reflect.typeOf

/**
 * The navController must be the one hosting this graph, because several callbacks pop back to
 * NavRouteSwitchWorkspace by route and would not find it otherwise.
 */
fun NavGraphBuilder.switchWorkspace(
    navController: NavController
) {
    // Entering NavRouteSwitchWorkspace always opens the workspace list first, since it is the
    // start destination.
    navigation<NavRouteSwitchWorkspace>(
        startDestination = SubRouteSwitchWorkspaceSwitchWorkspaceRoute
    ) {
        composable<SubRouteSwitchWorkspaceSwitchWorkspaceRoute> {
            // Back and close both just go up one entry here. Joining passes an organisation with
            // blank fields as a placeholder, which the join destination turns into null.
            UsersWorkspacesScreen(
                onBack = {
                    navController.navigateUp()
                },
                onClose = {
                    navController.navigateUp()
                },
                onJoinWorkspace = {
                    navController.navigate(
                        SubRouteSwitchWorkspaceJoinWorkspaceRoute(
                            SelectedOrganisation(
                                nationalCode = "",
                                name = ""
                            )
                        )
                    )
                },
                onChangeOrganisation = {
                    navController.navigate(SubRouteSwitchWorkspaceChangeOrganisation)
                }
            )
        }
        // The route holds a SelectedOrganisation field, so its NavType must be registered here or
        // the route could not be encoded or decoded.
        composable<SubRouteSwitchWorkspaceJoinWorkspaceRoute>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType)
        ) { entry ->
            // Decoded once per back stack entry from the route's own entry
            val route = remember(entry) {
                // The decoded route is cached against the entry by remember, so it is decoded
                // again only when a new back stack entry is shown.
                navController.getBackStackEntry<SubRouteSwitchWorkspaceJoinWorkspaceRoute>()
                    .toRoute<SubRouteSwitchWorkspaceJoinWorkspaceRoute>()
            }
            // While no store owner is available this destination composes nothing, instead of
            // building a view model without an owner.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            // A blank nationalCode becomes null for the view model. For example, the placeholder
            // from the workspace list has nationalCode "", so isNotBlank is false and null is
            // passed, while a chosen organisation is passed through. Close leaves the whole graph,
            // and adding a workspace fills in an empty ExampleWorkspace when none was supplied.
            viewModelStoreOwner?.let { storeOwner ->
                JoinWorkspaceScreen(
                    viewModel = joinWorkspaceViewModel(route.selectedOrganisation.takeIf { selected -> selected.nationalCode.isNotBlank() }, storeOwner),
                    shouldDispatchExitAppEvent = true,
                    onBack = {
                        navController.navigateUp()
                    },
                    onClose = {
                        navController.popBackStack(NavRouteSwitchWorkspace, true)
                    },
                    onChangeOrganisation = {
                        navController.navigate(SubRouteSwitchWorkspaceChangeOrganisation)
                    },
                    onAddWorkspace = { org, workspace ->
                        navController.navigate(
                            SubRouteSwitchWorkspaceCreateWorkspace(
                                org,
                                workspace ?: ExampleWorkspace(
                                    name = "",
                                    isRecommended = false,
                                    specialities = listOf(),
                                )
                            )
                        )
                    },
                    onHandleAuthEvent = {
                        navController.navigate(it.route)
                    }
                )
            }
        }
        // Organisation picker in list mode, which dispatches exit-app events. Back leaves the
        // whole graph while close only goes up one entry, and picking an organisation pushes a new
        // join destination carrying it.
        composable<SubRouteSwitchWorkspaceChangeOrganisation>(
        ) {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let { storeOwner ->
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(
                        shouldDispatchExitAppEvent = true,
                        isSearchMode = false,
                        viewModelStoreOwner = storeOwner
                    ),
                    onHandleAuthEvent = {
                        navController.navigate(route = it.route) {
                            // Navigating to the auth route removes this graph and its own entry
                            // from the back stack, so going back from the auth screen cannot
                            // reopen the picker.
                            popUpTo(NavRouteSwitchWorkspace) {
                                inclusive = true
                            }
                        }
                    },
                    onClose = {
                        navController.navigateUp()
                    },
                    onOrganisationSearchResultSelect = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceJoinWorkspaceRoute(
                                selectedOrganisation = it
                            )
                        )
                    },
                    onBack = {
                        navController.popBackStack(NavRouteSwitchWorkspace, true)
                    },
                    onSearchForOrganisation = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceSearchOrganisations
                        )
                    },
                    onRequestNewOrganisation = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceRequestNewOrganisation
                        )
                    }
                )
            }
        }
        // Same screen as the change-organisation destination, except it opens in search mode,
        // exit-app events are not dispatched and the search callback does nothing. This stops a
        // search screen from pushing another search screen.
        composable<SubRouteSwitchWorkspaceSearchOrganisations> {
            // Like the other destinations here, a missing store owner means nothing is shown.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let { storeOwner ->
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(
                        shouldDispatchExitAppEvent = false,
                        isSearchMode = true,
                        viewModelStoreOwner = storeOwner
                    ),
                    onHandleAuthEvent = {
                        navController.navigate(route = it.route) {
                            // As in list mode, an auth event replaces the whole switch-workspace
                            // graph rather than stacking on top of it.
                            popUpTo(NavRouteSwitchWorkspace) {
                                inclusive = true
                            }
                        }
                    },
                    onClose = {
                        navController.navigateUp()
                    },
                    onOrganisationSearchResultSelect = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceJoinWorkspaceRoute(
                                selectedOrganisation = it
                            )
                        )
                    },
                    onBack = {
                        navController.popBackStack(NavRouteSwitchWorkspace, true)
                    },
                    onSearchForOrganisation = {
                    },
                    onRequestNewOrganisation = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceRequestNewOrganisation
                        )
                    }
                )
            }
        }
        // Both route fields are custom types, so each needs its NavType in the map for the route
        // to encode and decode.
        composable<SubRouteSwitchWorkspaceCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType
            )
        ) { entry ->
            val route = remember(entry) {
                // Reads the organisation and example workspace that the join destination's
                // onAddWorkspace put into this route, where a missing workspace was already
                // replaced by an empty one.
                navController.getBackStackEntry<SubRouteSwitchWorkspaceCreateWorkspace>()
                    .toRoute<SubRouteSwitchWorkspaceCreateWorkspace>()
            }
            // The view model is built only once an owner exists, from the decoded organisation and
            // example workspace.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            // Close returns one step to the join screen, while a successful add pops the whole
            // graph because the switch is complete.
            viewModelStoreOwner?.let { storeOwner ->
                CreateWorkspaceScreen(
                    viewModel = createWorkspaceViewModel(
                        selectedOrganisation = route.selectedOrganisation,
                        exampleWorkspace = route.exampleWorkspace,
                        viewModelStoreOwner = storeOwner
                    ),
                    onClose = {
                        navController.navigateUp()
                    },
                    onAddedWorkspace = {
                        navController.popBackStack(NavRouteSwitchWorkspace, true)
                    },
                )
            }
        }
        // A request pushes the confirmation splash on top of this screen rather than replacing it.
        composable<SubRouteSwitchWorkspaceRequestNewOrganisation> {
            RequestNewOrganisationScreen(
                onRequested = {
                    navController.navigate(SubRouteSwitchWorkspaceRequestedNewOrganisation)
                },
                onBack = {
                    navController.navigateUp()
                }
            )
        }
        // The splash is a terminal step: closing it pops the whole graph, skipping the request and
        // picker screens still under it on the back stack.
        composable<SubRouteSwitchWorkspaceRequestedNewOrganisation> {
            RequestedOrganisationSplashScreen(
                onClose = {
                    navController.popBackStack(NavRouteSwitchWorkspace, true)
                }
            )
        }
    }
}
