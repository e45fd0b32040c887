/*
 * Builds a nested navigation graph for joining a workspace, with a splash screen, a join screen,
 * two organisation-picking screens and a workspace-creation screen. Control starts at the splash
 * screen, moves to the join screen when its timer ends, and branches out from there through
 * callbacks that each call the shared NavController. Both organisation screens reuse one selection
 * screen and view model factory, differing by a boolean flag. Skipping or finishing creation
 * removes the whole nested graph from the back stack. The create route carries an ExampleWorkspace
 * argument, so it registers a custom NavType.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.splash.JoinWorkspaceSplashScreen
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import kotlin.reflect.typeOf

/**
 * Every callback navigates through navController, so it must be the controller that hosts this
 * graph.
 */
fun NavGraphBuilder.joinWorkspace(navController: NavController) {
    // Popping NavRouteJoinWorkspace inclusively, as done below, removes this root and every
    // destination inside it.
    navigation<NavRouteJoinWorkspace>(
        startDestination = SubRouteJoinWorkspaceSplash
    ) {
        // No popUpTo is given when the timer ends, so the splash entry stays under the join screen
        // on the back stack.
        composable<SubRouteJoinWorkspaceSplash> {
            JoinWorkspaceSplashScreen(
                onTimerFinished = {
                    navController.navigate(SubRouteJoinWorkspaceJoinWorkspace)
                }
            )
        }

        composable<SubRouteJoinWorkspaceJoinWorkspace> {
            // handleUiEvent and onResult navigate to whatever route the event carries, which may
            // lead outside this graph.
            JoinWorkspaceScreen(
                onBackButtonPressed = {
                    navController.navigateUp()
                },
                onSkipButtonPressed = {
                    navController.popBackStack(NavRouteJoinWorkspace, true)
                },
                onDifferentOrganisationClicked = {
                    navController.navigate(SubRouteJoinWorkspaceChangeOrganisation)
                },
                goToCreateWorkspace = { workspace ->
                    // Without a workspace, creation starts from an empty one
                    navController.navigate(
                        SubRouteJoinWorkspaceCreateWorkspace(
                            workspace ?: ExampleWorkspace(
                                name = "",
                                isRecommended = false,
                                specialities = emptyList(),
                            )
                        )
                    )
                },
                handleUiEvent = {
                    navController.navigate(it.route)
                }
            )
        }

        composable<SubRouteJoinWorkspaceChangeOrganisation> {
            val viewModelStoreOwner: ViewModelStoreOwner? =
                LocalViewModelStoreOwner.current
            // With no ViewModelStoreOwner in scope, this destination draws nothing.
            viewModelStoreOwner?.let {
                // Both organisation destinations differ only in this flag and in whether
                // onSearchOrganisations navigates.
                val viewModel =
                    organisationSelectViewModel(true, viewModelStoreOwner = it)
                OrganisationSelectScreen(
                    viewModel = viewModel,
                    onResult = {
                        navController.navigate(it.route)
                    },
                    onBackButtonClicked = {
                        navController.navigateUp()
                    },
                    onSelectedOrganisation = {
                        navController.navigate(SubRouteJoinWorkspaceJoinWorkspace) {
                            // From [splash, join, change], selecting gives [splash, join, join],
                            // so only the change entry is dropped and the earlier join entry
                            // stays.
                            popUpTo(SubRouteJoinWorkspaceChangeOrganisation) {
                                inclusive = true
                            }
                        }
                    },
                    onSearchOrganisations = {
                        navController.navigate(
                            SubRouteJoinWorkspaceSearchOrganisations
                        )
                    }
                )
            }
        }

        composable<SubRouteJoinWorkspaceSearchOrganisations> {
            val viewModelStoreOwner: ViewModelStoreOwner? =
                LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let {
                val viewModel =
                    organisationSelectViewModel(false, viewModelStoreOwner = it)
                OrganisationSelectScreen(
                    viewModel = viewModel,
                    onResult = {
                        navController.navigate(it.route)
                    },
                    onBackButtonClicked = {
                        navController.navigateUp()
                    },
                    onSelectedOrganisation = {
                        navController.navigate(SubRouteJoinWorkspaceJoinWorkspace) {
                            // From [splash, join, change, search], selecting gives [splash, join,
                            // change, join], so the change screen is still reachable by going
                            // back.
                            popUpTo(SubRouteJoinWorkspaceSearchOrganisations) {
                                inclusive = true
                            }
                        }
                    },
                    onSearchOrganisations = {}
                )
            }
        }

        // The typeMap lets navigation encode and decode the ExampleWorkspace field, which the
        // route class carries and goToCreateWorkspace fills in.
        composable<SubRouteJoinWorkspaceCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType
            )
        ) {
            // Keyed on the back stack entry, so the route is decoded once for each entry, not on
            // every recomposition.
            val wsRoute = remember(it) {
                it.toRoute<SubRouteJoinWorkspaceCreateWorkspace>()
            }

            val viewModelStoreOwner: ViewModelStoreOwner? =
                LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let {
                // The view model starts from the workspace in the route, which is a blank one when
                // the join screen passed null.
                val viewModel = createWorkspaceViewModel(
                    exampleWorkspace = wsRoute.exampleWorkspace,
                    viewModelStoreOwner = it
                )
                // Creating a workspace pops the whole graph, as skipping does, and going back only
                // moves up one entry.
                CreateWorkspaceScreen(
                    viewModel = viewModel,
                    backNavEffect = {
                        navController.navigateUp()
                    },
                    onWorkspaceCreated = {
                        navController.popBackStack(NavRouteJoinWorkspace, true)
                    }
                )
            }
        }
    }
}
