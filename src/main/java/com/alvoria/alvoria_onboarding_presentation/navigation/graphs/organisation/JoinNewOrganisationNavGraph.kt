/*
 * Builds a nested navigation graph where the user picks or requests an organisation, then joins or
 * creates a workspace in it. The graph starts at organisation selection. Picking an organisation
 * pushes workspace selection, which can push workspace creation. Requesting a new organisation
 * pushes a form and then a splash screen. Each finishing callback (skip, complete, workspace
 * created, continue) pops the whole NavRouteSwitchOrganisation graph inclusively. Destinations
 * read the graph's own route from its back stack entry to learn whether the flow is required,
 * which blocks leaving the selection screen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import androidx.activity.compose.BackHandler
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
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import com.alvoria.core_ui.components.header.PageHeaderStyle
import kotlin.reflect.typeOf

/**
 * Extension on NavGraphBuilder so a caller can add this flow inside its own NavHost; every
 * transition goes through navController and every screen receives the same paddingValues.
 */
fun NavGraphBuilder.joinOrganisation(
    navController: NavController,
    paddingValues: PaddingValues,
) {
    // The required flag lives on this graph route, not on the sub-routes, so each destination
    // below reaches back to this entry to read it and rebuilds the route with that value when
    // popping the graph.
    navigation<NavRouteSwitchOrganisation>(
        startDestination = SubRouteSwitchOrganisationOrganisationSelect,
    ) {
        // Start destination of the graph; it is also pushed again from workspace selection when
        // the user changes organisation.
        composable<SubRouteSwitchOrganisationOrganisationSelect>
        { entry ->
            val args = remember(entry) { navController.getBackStackEntry<NavRouteSwitchOrganisation>().toRoute<NavRouteSwitchOrganisation>() }
            // When required is true, system back, the header's up arrow and onNavigateUp are all
            // disabled, so skipping or picking an organisation are the only ways forward.
            if (args.required) {
                // Back presses are swallowed while choosing an organisation is required.
                BackHandler { }
            }
            // The view models below are scoped to this owner; if composition provides none,
            // nothing is drawn for this destination.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current

            viewModelStoreOwner?.let {
                // Selecting an organisation pushes workspace selection with it as a typed route
                // argument, while skipping workspace selection pops the entire graph instead of
                // moving forward.
                OrganisationSelectScreen(
                    viewModel = organisationSelectViewModel(displaySkipButton = true, storeOwner = viewModelStoreOwner),
                    null,
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    canNavigateUp = !args.required,
                    onNavigateUp = {
                        if (!args.required) {
                            // Reached only when the flow is optional; as the graph's start
                            // destination, going up leaves the graph to whatever entry sits below
                            // it.
                            navController.navigateUp()
                        }
                        // If we have no optional exit, we do nothing.
                    },
                    onOrganisationSelected = { selectedOrganisation ->
                        navController.navigate(
                            SubRouteSwitchOrganisationWorkspaceSelect(
                                selectedOrganisation,
                            ),
                        )
                    },
                    onSkipWorkspaceSelect = { _ ->
                        val navRoute = NavRouteSwitchOrganisation(required = args.required)
                        navController.popBackStack(
                            navRoute,
                            inclusive = true,
                        )
                    },
                    onRequestNewOrganisation = {
                        navController.navigate(SubRouteSwitchOrganisationRequestNewOrganisation)
                    },
                )
            }
        }

        // SelectedOrganisation is a custom class, so type-safe navigation needs
        // SelectedOrganisationNavType to serialise it into and out of the route; without the
        // typeMap this destination cannot be registered.
        composable<SubRouteSwitchOrganisationWorkspaceSelect>(
            typeMap = mapOf(
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            ),
        ) { entry ->
            val args = remember(entry) { navController.getBackStackEntry<NavRouteSwitchOrganisation>().toRoute<NavRouteSwitchOrganisation>() }
            // The route field itself is non-null, so an organisation whose nationalCode is blank
            // or only spaces reaches the view model as null, while any other value is passed
            // through unchanged.
            val selectedOrganisation: SelectedOrganisation? =
                remember(entry) { navController.getBackStackEntry<SubRouteSwitchOrganisationWorkspaceSelect>().toRoute<SubRouteSwitchOrganisationWorkspaceSelect>() }
                    .selectedOrganisation.takeIf { org ->
                        // null corresponds to empty `SelectedOrganisation`.
                        org.nationalCode.isNotBlank()
                    }

            // Same owner lookup as the selection screen; the join view model is keyed to this
            // owner and the filtered organisation.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let {
                // Changing organisation pushes a new selection entry on top rather than popping
                // back. Creating a workspace without a chosen example fills the non-null route
                // field with a placeholder ExampleWorkspace that has an empty name, isRecommended
                // false and no specialities.
                JoinWorkspaceScreen(
                    viewModel = joinWorkspaceViewModel(
                        organisation = selectedOrganisation,
                        storeOwner = viewModelStoreOwner,
                    ),
                    null,
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    displayQuickSwitch = true,
                    onNavigateUp = {
                        navController.navigateUp()
                    },
                    onComplete = { _ ->
                        navController.popBackStack(
                            NavRouteSwitchOrganisation(args.required),
                            inclusive = true,
                        )
                    },
                    onChangeOrganisation = {
                        navController.navigate(route = SubRouteSwitchOrganisationOrganisationSelect)
                    },
                    onCreateWorkspace = { org, workspace ->
                        navController.navigate(
                            SubRouteSwitchOrganisationCreateWorkspace(
                                selectedOrganisation = org,
                                exampleWorkspace = workspace ?: ExampleWorkspace(
                                    name = "",
                                    isRecommended = false,
                                    specialities = emptyList(),
                                )
                            )
                        )
                    }
                )
            }
        }

        // Both route fields are custom types, so each needs its own NavType mapping for the route
        // to be encoded and decoded.
        composable<SubRouteSwitchOrganisationCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            ),
        ) { entry ->
            val route = remember(entry) { navController.getBackStackEntry<SubRouteSwitchOrganisationCreateWorkspace>().toRoute<SubRouteSwitchOrganisationCreateWorkspace>() }
            // Only used to rebuild the graph route for the inclusive pop once the workspace is
            // created.
            val args = remember(entry) { navController.getBackStackEntry<NavRouteSwitchOrganisation>().toRoute<NavRouteSwitchOrganisation>() }

            // Without a view model store owner the creation screen is not composed.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            viewModelStoreOwner?.let {
                // The organisation here is whatever the join screen handed to onCreateWorkspace,
                // decoded from the route without the blank-nationalCode check used on the join
                // screen.
                CreateWorkspaceScreen(
                    viewModel = createWorkspaceViewModel(
                        organisation = route.selectedOrganisation,
                        exampleWorkspace = route.exampleWorkspace,
                        storeOwner = viewModelStoreOwner
                    ),
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    onNavigateUp = {
                        navController.navigateUp()
                    },
                    onWorkspaceCreated = { _ ->
                        navController.popBackStack(
                            NavRouteSwitchOrganisation(args.required),
                            inclusive = true,
                        )
                    }
                )
            }
        }

        // Takes no route arguments and reads no back stack state, so it behaves the same whether
        // or not the flow is required.
        composable<SubRouteSwitchOrganisationRequestNewOrganisation> {
            // Completing the form pushes the splash screen on top, leaving the form entry beneath
            // it until the graph is popped.
            RequestNewOrganisationScreen(
                paddingValues = paddingValues,
                style = PageHeaderStyle.BRAND,
                onComplete = {
                    navController.navigate(SubRouteSwitchOrganisationRequestedNewOrganisation)
                },
                onNavigateUp = {
                    navController.navigateUp()
                },
            )
        }

        // Reads the parent graph's entry solely to know which required value to pop with.
        composable<SubRouteSwitchOrganisationRequestedNewOrganisation> { entry ->
            val args = remember(entry) { navController.getBackStackEntry<NavRouteSwitchOrganisation>().toRoute<NavRouteSwitchOrganisation>() }
            // Continuing removes the splash, the form and the selection entries in one inclusive
            // pop of the graph.
            RequestedOrganisationSplashScreen(
                paddingValues = paddingValues,
                onContinue = {
                    navController.popBackStack(
                        NavRouteSwitchOrganisation(required = args.required),
                        inclusive = true,
                    )
                }
            )
        }
    }
}
