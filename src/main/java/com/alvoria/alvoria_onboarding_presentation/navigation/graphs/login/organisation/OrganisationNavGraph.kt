/*
 * Registers a nested navigation graph that walks a user through choosing, searching for, joining,
 * creating or requesting an organisation or workspace. Entry to the graph opens the selection
 * screen. Each screen is given navigation callbacks instead of the controller, and gets its view
 * model through navController.sharedViewModel. Screens that can finish the flow read isSignUp from
 * the parent graph's back stack entry and pass it to onSuccess. Every onNavigateTo pops the whole
 * graph before navigating, so the flow leaves nothing behind on the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisationNavType
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import kotlin.reflect.typeOf

/**
 * The onSuccess boolean is always the isSignUp value of the NavRouteOrganisationSelect route that
 * opened this graph, not something the screens decide.
 */
fun NavGraphBuilder.organisationSelect(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onSuccess: (signUp: Boolean) -> Unit,
) {
    // Navigating to NavRouteOrganisationSelect lands on SubRouteOrgSelectSelectOrganisation,
    // because it is the start destination.
    navigation<NavRouteOrganisationSelect>(
        startDestination = SubRouteOrgSelectSelectOrganisation,
    ) {
        composable<SubRouteOrgSelectSelectOrganisation> {
            // The sign-up flag is carried by the parent graph's route
            val args = navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
            // Selecting an organisation, searching or requesting a new one pushes a new route
            // without popping anything, so back returns to this screen; only onNavigateTo leaves
            // the graph.
            OrganisationSelectContent(
                onNavigateTo = {
                    navController.navigate(it.route) {
                        // With inclusive = true the graph's own entry is removed too, so pressing
                        // back after leaving cannot reopen any screen of this flow.
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                navigateUpAction = { navController.navigateUp() },
                onOrganisationSelected = { org ->
                    navController.navigate(SubRouteOrgSelectJoinWorkspaceSplash(org))
                },
                onSignUpSuccess = { onSuccess(args.isSignUp) },
                onSearchAllOrganisations = {
                    navController.navigate(SubRouteOrgSelectSearchAllOrganisations)
                },
                onRequestNewOrganisation = {
                    navController.navigate(SubRouteOrgSelectRequestNewOrganisation)
                },
                viewModel = navController.sharedViewModel<OrganisationSelectViewModel>(),
            )
        }

        composable<SubRouteOrgSelectSearchAllOrganisations> {
            // getBackStackEntry throws if no matching entry is on the back stack; it is found here
            // because this destination only exists inside the nested graph.
            val args = navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
            // Requests the same OrganisationSelectViewModel type as the selection screen, and
            // picking an organisation leads to the same splash route.
            SearchAllOrganisationsContent(
                navigateUpAction = { navController.navigateUp() },
                onNavigateTo = {
                    navController.navigate(it.route) {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                onOrganisationSelected = { org ->
                    navController.navigate(SubRouteOrgSelectJoinWorkspaceSplash(org))
                },
                onSignUpSuccess = { onSuccess(args.isSignUp) },
                viewModel = navController.sharedViewModel<OrganisationSelectViewModel>(),
            )
        }

        // SelectedOrganisation is not a built-in navigation argument type, so without this type
        // map the route holding it could not be encoded or decoded.
        composable<SubRouteOrgSelectJoinWorkspaceSplash>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) {
            // Only back navigation is wired here; the splash screen gets no success or exit
            // callback.
            JoinWorkspaceSplashContent(navigateUpAction = { navController.navigateUp() })
        }

        // This route also carries a SelectedOrganisation, so it needs the same type map as the
        // splash route.
        composable<SubRouteOrgSelectJoinWorkspace>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) {
            val args = navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
            JoinWorkspaceContent(
                navigateUpAction = { navController.navigateUp() },
                onNavigateTo = {
                    navController.navigate(it.route) {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                onSignUpSuccess = { onSuccess(args.isSignUp) },
                viewModel = navController.sharedViewModel<JoinWorkspaceViewModel>(),
            )
        }

        // This route has arguments of two custom types, and each one needs its own NavType entry.
        composable<SubRouteOrgSelectCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            ),
        ) {
            val args = navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
            CreateWorkspaceContent(
                navigateUpAction = { navController.navigateUp() },
                onNavigateTo = {
                    navController.navigate(it.route) {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                onSignUpSuccess = { onSuccess(args.isSignUp) },
                viewModel = navController.sharedViewModel<CreateWorkspaceViewModel>(),
            )
        }

        // Gets no onSignUpSuccess, so this screen can only go back or leave the graph through
        // onNavigateTo.
        composable<SubRouteOrgSelectRequestNewOrganisation> {
            RequestNewOrganisationContent(
                navigateUpAction = { navController.navigateUp() },
                onNavigateTo = {
                    navController.navigate(it.route) {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                viewModel = navController.sharedViewModel<RequestNewOrganisationViewModel>(),
            )
        }

        // Has no navigateUpAction, so this screen exits only through success or onNavigateTo.
        composable<SubRouteOrgSelectRequestedNewOrganisation> {
            val args = navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
            RequestedNewOrganisationContent(
                onSignUpSuccess = { onSuccess(args.isSignUp) },
                onNavigateTo = {
                    navController.navigate(it.route) {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    }
                },
                viewModel = navController.sharedViewModel<RequestedNewOrganisationViewModel>(),
            )
        }
    }
}
