/*
 * Registers the onboarding flow for joining or creating a workspace as one nested navigation graph
 * whose entry screen is workspace selection. From there the user can switch organisation, create a
 * workspace, or request a new organisation and see a confirmation splash. Object-typed route
 * arguments travel through custom NavTypes and are read back from the back stack entry. Every
 * finishing action pops the whole nested graph inclusively, returning to whatever lay below it.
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
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.create.createWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import com.alvoria.core_ui.components.header.PageHeaderStyle
import kotlin.reflect.typeOf

/**
 * Each screen in the graph receives the same paddingValues, and navController drives all of its
 * transitions.
 */
fun NavGraphBuilder.joinWorkspace(navController: NavController, paddingValues: PaddingValues) {
    // The start route needs an argument, so it is given a placeholder organisation of empty
    // strings; the workspace select destination turns a blank nationalCode into no organisation.
    navigation<NavRouteJoinNewWorkspace>(
        startDestination = SubRouteJoinNewWorkspaceWorkspaceSelect(selectedOrganisation = SelectedOrganisation("", ""),),
    ) {
        // SelectedOrganisation is not a primitive argument type, so a typeMap entry is needed to
        // serialise it into and out of the route.
        composable<SubRouteJoinNewWorkspaceWorkspaceSelect>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) { backStackEntry ->
            val route = remember(backStackEntry) {
                // getBackStackEntry returns the topmost entry of this route type, so after
                // choosing an organisation the newest workspace select entry supplies the
                // arguments; remember keyed on backStackEntry decodes them once per entry.
                navController.getBackStackEntry<SubRouteJoinNewWorkspaceWorkspaceSelect>()
                    .toRoute<SubRouteJoinNewWorkspaceWorkspaceSelect>()
            }

            // Nothing is drawn when no ViewModelStoreOwner is provided, because the view model
            // factory needs one.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                val selectedOrganisation = route.selectedOrganisation.let {
                    // For example, the placeholder start route has a blank nationalCode, so the
                    // view model gets null instead of an empty organisation.
                    if (it.nationalCode.isNotBlank()) it else null
                }

                val viewModel = joinWorkspaceViewModel(
                    organisation = selectedOrganisation,
                    storeOwner = viewModelStoreOwner,
                )

                // state is passed as null here; the displayed data comes from the view model.
                JoinWorkspaceScreen(
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    state = null,
                    style = PageHeaderStyle.BRAND,
                    displayQuickSwitch = true,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = { navController.popBackStack(NavRouteJoinNewWorkspace, inclusive = true) },
                    onChangeOrganisation = {
                        navController.navigate(SubRouteJoinNewWorkspaceOrganisationSelect)
                    },
                    onCreateWorkspace = { organisation, workspace ->
                        navController.navigate(
                            SubRouteJoinNewWorkspaceCreateWorkspace(
                                selectedOrganisation = organisation,
                                exampleWorkspace = workspace ?: ExampleWorkspace("", false, emptyList()),
                            ),
                        )
                    },
                )
            }
        }
        // Organisation selection is a plain destination without arguments; it shows a skip button
        // in this flow.
        composable<SubRouteJoinNewWorkspaceOrganisationSelect> {
            // As with workspace selection, the screen is drawn only when a ViewModelStoreOwner is
            // available.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                val viewModel = organisationSelectViewModel(displaySkipButton = true, storeOwner = viewModelStoreOwner)

                OrganisationSelectScreen(
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    state = null,
                    style = PageHeaderStyle.BRAND,
                    onNavigateUp = { navController.navigateUp() },
                    onSkipWorkspaceSelect = { navController.popBackStack(NavRouteJoinNewWorkspace, true) },
                    onRequestNewOrganisation = {
                        navController.navigate(SubRouteJoinWorkspaceRequestNewOrganisation)
                    },
                    onOrganisationSelected = { organisation ->
                        navController.navigate(
                            SubRouteJoinNewWorkspaceWorkspaceSelect(selectedOrganisation = organisation),
                        )
                    },
                )
            }
        }
        // Both object arguments need their own NavType, or the route cannot be encoded or decoded.
        composable<SubRouteJoinNewWorkspaceCreateWorkspace>(
            typeMap = mapOf(
                typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
            ),
        ) { backStackEntry ->
            val args = remember(backStackEntry) {
                // Arguments are decoded from the topmost entry of this route type and kept for the
                // lifetime of the entry.
                navController.getBackStackEntry<SubRouteJoinNewWorkspaceCreateWorkspace>()
                    .toRoute<SubRouteJoinNewWorkspaceCreateWorkspace>()
            }

            // The organisation and example workspace from the route are handed to the view model
            // together with the store owner.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                val viewModel = createWorkspaceViewModel(args.selectedOrganisation, args.exampleWorkspace, viewModelStoreOwner)

                CreateWorkspaceScreen(
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    style = PageHeaderStyle.BRAND,
                    onNavigateUp = { navController.navigateUp() },
                    onWorkspaceCreated = { navController.popBackStack(NavRouteJoinNewWorkspace, true) },
                )
            }
        }
        // The request form needs no view model or arguments from this graph.
        composable<SubRouteJoinWorkspaceRequestNewOrganisation> {
            // Completing the form navigates forward to the splash instead of popping, so the form
            // remains on the back stack until the splash closes the graph.
            RequestNewOrganisationScreen(
                paddingValues = paddingValues,
                style = PageHeaderStyle.BRAND,
                onComplete = { navController.navigate(SubRouteJoinWorkspaceRequestedNewOrganisation) },
                onNavigateUp = { navController.navigateUp() },
            )
        }
        // The splash only offers to continue, which ends the whole flow rather than returning to
        // the form.
        composable<SubRouteJoinWorkspaceRequestedNewOrganisation> {
            RequestedOrganisationSplashScreen(
                paddingValues = paddingValues,
                onContinue = {
                    navController.popBackStack(NavRouteJoinNewWorkspace, inclusive = true)
                },
            )
        }
    }
}
