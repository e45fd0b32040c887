/*
 * Builds a deprecated onboarding flow as a nested navigation graph, where the user joins a
 * workspace, picks or requests an organisation, and can go on to create a workspace. Each
 * destination is a type-safe route object, and screens move between them only through the
 * callbacks wired here to the shared NavController. Organisation and example-workspace data reach
 * later screens as route arguments, decoded through custom NavTypes. Every exit from the flow pops
 * the whole NavRouteJoinWorkspace graph, so control returns to whatever was below it on the back
 * stack.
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
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.splash.JoinWorkspaceSplashScreen
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import kotlin.reflect.typeOf

/**
 * Must be called inside a NavHost builder that uses this navController; the routes it navigates to
 * all live inside this graph, apart from whatever event.route the screens emit.
 */
fun NavGraphBuilder.joinWorkspace(navController: NavController) {
    // Entering NavRouteJoinWorkspace always lands on the splash, so the join screen is at least
    // the second entry of the graph.
    navigation<NavRouteJoinWorkspace>(startDestination = SubRouteJoinWorkspaceSplash) {

        composable<SubRouteJoinWorkspaceSplash> {
            JoinWorkspaceSplashScreen(
                onJoinSharedWorkspace = {
                    navController.navigate(route = SubRouteJoinWorkspaceJoinWorkspace)
                },
            )
        }

        // This variant starts with no organisation; picking one leads to
        // SubRouteJoinWorkspaceJoinWorkspaceWithOrg, which stacks above this entry rather than
        // replacing it.
        composable<SubRouteJoinWorkspaceJoinWorkspace> {
            // Inside a NavHost destination the owner is the back stack entry, so the ViewModel is
            // scoped to this entry; if no owner is present the destination renders nothing rather
            // than failing.
            val vm = LocalViewModelStoreOwner.current?.let {
                joinWorkspaceViewModel(
                    selectedOrganisation = null,
                    viewModelStoreOwner = it,
                )
            } ?: return@composable
            // popBackStack with inclusive = true removes the graph root too. For example, the
            // stack [start, graph, splash, join, changeOrg] drops back to [start].
            JoinWorkspaceScreen(
                vm = vm,
                darkMode = true,
                onBackPress = navController::navigateUp,
                onSkipPress = {
                    navController.popBackStack(route = NavRouteJoinWorkspace, inclusive = true)
                },
                onSelectOrganisation = {
                    navController.navigate(route = SubRouteJoinWorkspaceChangeOrganisation)
                },
                onJoinWorkspace = { organisation, workspace ->
                    navController.navigate(
                        route = SubRouteJoinWorkspaceCreateWorkspace(
                            selectedOrganisation = organisation,
                            exampleWorkspace = workspace ?: ExampleWorkspace(
                                name = "",
                                isRecommended = false,
                                specialities = emptyList(),
                            )
                        )
                    )
                },
                onUIEvent = { event ->
                    navController.navigate(event.route)
                }
            )
        }

        // Reached from either join screen; choosing an organisation pushes a new with-org join
        // screen on top, so repeated changes grow the stack (join, changeOrg, joinWithOrg,
        // changeOrg, joinWithOrg …) and navigateUp walks back through each one.
        composable<SubRouteJoinWorkspaceChangeOrganisation> {
            val vm = LocalViewModelStoreOwner.current?.let {
                // These flags differ from the search destination below: here
                // shouldNavigateToHomeScreen is true and isSearchAllOrganisationsScreen is false.
                organisationSelectViewModel(
                    shouldNavigateToHomeScreen = true,
                    isSearchAllOrganisationsScreen = false,
                    viewModelStoreOwner = it,
                )
            } ?: return@composable
            OrganisationSelectScreen(
                vm = vm,
                onUIEvent = { event ->
                    navController.navigate(event.route)
                },
                onSkipNavigateClick = navController::navigateUp,
                onOrganisationSelected = { organisation ->
                    navController.navigate(
                        route = SubRouteJoinWorkspaceJoinWorkspaceWithOrg(
                            selectedOrganisation = organisation
                        )
                    )
                },
                onJoinOrganisationCodeNavigateClick = {
                    navController.popBackStack(
                        route = NavRouteJoinWorkspace,
                        inclusive = true
                    )
                },
                onSearchAllOrganisations = {
                    navController.navigate(route = SubRouteJoinWorkspaceSearchOrganisations)
                },
                onRequestNewOrganisation = {
                    navController.navigate(route = SubRouteJoinWorkspaceRequestNewOrg)
                }
            )
        }

        // Uses the same screen and callbacks as the change-organisation destination, but with both
        // ViewModel flags inverted and the search-all callback left empty, since this is already
        // the search screen.
        composable<SubRouteJoinWorkspaceSearchOrganisations> {
            val vm = LocalViewModelStoreOwner.current?.let {
                organisationSelectViewModel(
                    shouldNavigateToHomeScreen = false,
                    isSearchAllOrganisationsScreen = true,
                    viewModelStoreOwner = it,
                )
            } ?: return@composable
            OrganisationSelectScreen(
                vm = vm,
                onUIEvent = { event ->
                    navController.navigate(event.route)
                },
                onSkipNavigateClick = navController::navigateUp,
                onOrganisationSelected = { organisation ->
                    navController.navigate(
                        route = SubRouteJoinWorkspaceJoinWorkspaceWithOrg(
                            selectedOrganisation = organisation
                        )
                    )
                },
                onJoinOrganisationCodeNavigateClick = {
                    navController.popBackStack(
                        route = NavRouteJoinWorkspace,
                        inclusive = true
                    )
                },
                onSearchAllOrganisations = {},
                onRequestNewOrganisation = {
                    navController.navigate(route = SubRouteJoinWorkspaceRequestNewOrg)
                }
            )
        }

        // Passing a null organisation opens the request form empty; a submitted request moves
        // forward to the confirmation splash, while back only goes up one entry.
        composable<SubRouteJoinWorkspaceRequestNewOrg> {
            RequestNewOrganisationScreen(
                organisation = null,
                onRequestState = { navController.navigate(route = SubRouteJoinWorkspaceRequestedNewOrg) },
                onBackPress = { navController.navigateUp() }
            )
        }

        // The confirmation splash is a terminal screen: going home discards the whole
        // join-workspace graph, so back cannot return to the request form.
        composable<SubRouteJoinWorkspaceRequestedNewOrg> {
            RequestedOrganisationSplashScreen(
                onGoHome = {
                    navController.popBackStack(route = NavRouteJoinWorkspace, inclusive = true)
                }
            )
        }

        // The typeMap is needed because the route's fields are custom types; without a NavType for
        // each, the route arguments could not be serialised into or read back from the
        // destination.
        composable<SubRouteJoinWorkspaceCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            )
        ) { entry ->
            // Route arguments are read from the latest back stack entry for this destination
            val route = remember(entry) {
                // getBackStackEntry returns the topmost entry for this route type and throws if
                // none exists; while this destination is composing, its own entry is on the stack.
                // Keying remember on entry means the arguments are decoded once per entry, not on
                // every recomposition.
                navController.getBackStackEntry<SubRouteJoinWorkspaceCreateWorkspace>()
                    .toRoute<SubRouteJoinWorkspaceCreateWorkspace>()
            }
            // The ViewModel is seeded from the decoded route, so the organisation and example
            // workspace picked on the join screen are what the create screen starts with.
            val vm = LocalViewModelStoreOwner.current?.let {
                createWorkspaceViewModel(
                    selectedOrganisation = route.selectedOrganisation,
                    exampleWorkspace = route.exampleWorkspace,
                    viewModelStoreOwner = it,
                )
            } ?: return@composable
            // Finishing from the create screen leaves the whole flow, whereas back only returns to
            // the join screen that opened it.
            CreateWorkspaceScreen(
                vm = vm,
                onBackNavigate = navController::navigateUp,
                onJoinSharedWorkspace = {
                    navController.popBackStack(route = NavRouteJoinWorkspace, inclusive = true)
                }
            )
        }

        // This destination differs from SubRouteJoinWorkspaceJoinWorkspace only in having a
        // SelectedOrganisation argument, which therefore needs its NavType registered here.
        composable<SubRouteJoinWorkspaceJoinWorkspaceWithOrg>(
            typeMap = mapOf(
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType
            )
        ) { entry ->
            val route = remember(entry) {
                // Same lookup as for the create route, keyed on this entry, so each stacked
                // with-org entry is created with its own organisation.
                navController.getBackStackEntry<SubRouteJoinWorkspaceJoinWorkspaceWithOrg>()
                    .toRoute<SubRouteJoinWorkspaceJoinWorkspaceWithOrg>()
            }
            val vm = LocalViewModelStoreOwner.current?.let {
                // The ViewModel is given the organisation carried in the route instead of null, so
                // the screen opens with that organisation already chosen.
                joinWorkspaceViewModel(
                    selectedOrganisation = route.selectedOrganisation,
                    viewModelStoreOwner = it,
                )
            } ?: return@composable
            // The callbacks repeat those of the organisation-less join screen, so from here the
            // user can change organisation again, create a workspace, or skip out of the graph in
            // the same way.
            JoinWorkspaceScreen(
                vm = vm,
                darkMode = true,
                onBackPress = navController::navigateUp,
                onSkipPress = {
                    navController.popBackStack(route = NavRouteJoinWorkspace, inclusive = true)
                },
                onSelectOrganisation = {
                    navController.navigate(route = SubRouteJoinWorkspaceChangeOrganisation)
                },
                onJoinWorkspace = { organisation, workspace ->
                    navController.navigate(
                        route = SubRouteJoinWorkspaceCreateWorkspace(
                            selectedOrganisation = organisation,
                            exampleWorkspace = workspace ?: ExampleWorkspace(
                                name = "",
                                isRecommended = false,
                                specialities = emptyList(),
                            )
                        )
                    )
                },
                onUIEvent = { event ->
                    navController.navigate(event.route)
                }
            )
        }
    }
}
