/*
 * Builds a nested navigation graph for changing the user's workspace, starting at the list of the
 * user's workspaces. From there the user can join a workspace, pick another organisation, create a
 * workspace, or request a new organisation. Typed routes carry a SelectedOrganisation and an
 * ExampleWorkspace between screens through custom NavTypes. Each finishing action pops the whole
 * graph, including its root, so control returns to whatever was below it. One NavController and
 * one PaddingValues are shared by every screen in the graph.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisationNavType
import com.alvoria.alvoria_onboarding_presentation.organisation.create.complete.RequestedOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.create.form.RequestNewOrganisationScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.change.UsersWorkspacesScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import com.alvoria.core_ui.components.header.PageHeaderStyle
import kotlin.reflect.typeOf

/**
 * Has to be called inside a NavHost builder that uses this navController. The same paddingValues
 * is passed to every screen, so they all share the outer scaffold's insets.
 */
fun NavGraphBuilder.switchWorkspace(navController: NavController, paddingValues: PaddingValues) {
    // Entering NavRouteSwitchWorkspace always opens the workspaces list first, because it is the
    // start destination.
    navigation<NavRouteSwitchWorkspace>(startDestination = SubRouteSwitchWorkspaceSwitchWorkspaceRoute) {
        composable<SubRouteSwitchWorkspaceSwitchWorkspaceRoute> {
            // Switching a workspace only navigates up and does not pop the graph. Joining a new
            // workspace sends a SelectedOrganisation with blank fields. The join destination's
            // takeIf check then turns it into a null organisation.
            UsersWorkspacesScreen(
                style = PageHeaderStyle.BRAND,
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() },
                onWorkspaceSwitched = { navController.navigateUp() },
                onJoinNewWorkspace = {
                    navController.navigate(
                        SubRouteSwitchWorkspaceJoinWorkspaceRoute(
                            selectedOrganisation = SelectedOrganisation("", ""),
                        ),
                    )
                },
                onOrganisationSelect = {
                    navController.navigate(
                        SubRouteSwitchWorkspaceChangeOrganisation,
                    )
                },
            )
        }
        // The route holds a SelectedOrganisation, which is not a built-in argument type. Without
        // this typeMap entry, type-safe navigation cannot encode or decode the argument.
        composable<SubRouteSwitchWorkspaceJoinWorkspaceRoute>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) { entry ->
            // The route is read from the back stack entry of this destination in the graph
            val route = remember(entry) {
                // The reified lookup returns the top-most entry for this route type. This matters
                // because the change-organisation screen can push a second join entry above the
                // first one.
                navController.getBackStackEntry<SubRouteSwitchWorkspaceJoinWorkspaceRoute>()
                    .toRoute<SubRouteSwitchWorkspaceJoinWorkspaceRoute>()
            }
            // Nothing is drawn when there is no ViewModelStoreOwner. Otherwise the view model is
            // scoped to that owner. When the join screen gives no workspace, creating one falls
            // back to an ExampleWorkspace with an empty name, no specialities and isRecommended
            // false.
            LocalViewModelStoreOwner.current?.let { viewModelStore ->
                JoinWorkspaceScreen(
                    viewModel = joinWorkspaceViewModel(
                        organisation = route.selectedOrganisation.takeIf { it.nationalCode.isNotBlank() },
                        storeOwner = viewModelStore,
                    ),
                    null,
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    displayQuickSwitch = true,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = { navController.popBackStack(NavRouteSwitchWorkspace, inclusive = true) },
                    onChangeOrganisation = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceChangeOrganisation,
                        )
                    },
                    onCreateWorkspace = { organisation, workspace ->
                        navController.navigate(
                            SubRouteSwitchWorkspaceCreateWorkspace(
                                selectedOrganisation = organisation,
                                exampleWorkspace = workspace
                                    ?: ExampleWorkspace(
                                        name = "",
                                        isRecommended = false,
                                        specialities = emptyList(),
                                    ),
                            ),
                        )
                    },
                )
            }
        }
        // Choosing an organisation pushes a new join route that carries that organisation. The
        // earlier join entry stays on the back stack below it, so navigating up returns through
        // it. Skipping pops the whole graph.
        composable<SubRouteSwitchWorkspaceChangeOrganisation> {
            LocalViewModelStoreOwner.current?.let { viewModelStore ->
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(
                        displaySkipButton = true,
                        storeOwner = viewModelStore,
                    ),
                    null,
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    onNavigateUp = { navController.navigateUp() },
                    onOrganisationSelected = { organisation ->
                        navController.navigate(SubRouteSwitchWorkspaceJoinWorkspaceRoute(organisation))
                    },
                    onSkipWorkspaceSelect = { navController.popBackStack(NavRouteSwitchWorkspace, inclusive = true) },
                    onRequestNewOrganisation = {
                        navController.navigate(
                            SubRouteSwitchWorkspaceRequestNewOrganisation,
                        )
                    },
                )
            }
        }
        // The create route carries two non-built-in arguments, so each of them needs its own
        // NavType in this map.
        composable<SubRouteSwitchWorkspaceCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            ),
        ) { entry ->
            val workspace = remember(entry) {
                // Here workspace holds the whole decoded route, so both the organisation and the
                // example workspace come from it. Keying remember on the entry decodes the route
                // once per entry, not on each recomposition.
                navController.getBackStackEntry<SubRouteSwitchWorkspaceCreateWorkspace>()
                    .toRoute<SubRouteSwitchWorkspaceCreateWorkspace>()
            }
            // Creating a workspace ends the flow by popping the whole graph, including
            // NavRouteSwitchWorkspace.
            LocalViewModelStoreOwner.current?.let { viewModelStore ->
                CreateWorkspaceScreen(
                    viewModel = createWorkspaceViewModel(
                        organisation = workspace.selectedOrganisation,
                        exampleWorkspace = workspace.exampleWorkspace,
                        storeOwner = viewModelStore,
                    ),
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    onNavigateUp = { navController.navigateUp() },
                    onWorkspaceCreated = { navController.popBackStack(NavRouteSwitchWorkspace, inclusive = true) },
                )
            }
        }
        // On completion the form pushes the splash destination instead of popping. This leaves the
        // form below the splash on the back stack.
        composable<SubRouteSwitchWorkspaceRequestNewOrganisation> {
            RequestNewOrganisationScreen(
                paddingValues = paddingValues,
                style = PageHeaderStyle.BRAND,
                onComplete = { navController.navigate(SubRouteSwitchWorkspaceRequestedNewOrganisation) },
                onNavigateUp = { navController.navigateUp() },
            )
        }
        composable<SubRouteSwitchWorkspaceRequestedNewOrganisation> {
            // Continuing pops the whole graph, so the form and the splash screen leave the back
            // stack together.
            RequestedOrganisationSplashScreen(
                paddingValues = paddingValues,
                onContinue = { navController.popBackStack(NavRouteSwitchWorkspace, inclusive = true) },
            )
        }
    }
}
