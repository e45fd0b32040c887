/*
 * Builds the nested navigation graph for the organisation step of onboarding: choosing an
 * organisation, joining or creating a workspace in it, or requesting a new organisation.
 * Destinations read the parent graph's isSignUp and isSwitch arguments back from the back stack.
 * Organisation and example-workspace values travel as typed route arguments through custom
 * NavTypes. Each finishing path goes to the notification prompt or to security setup, chosen by
 * the result's requestNotificationPermissions flag. It then pops the whole graph, root included.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisationNavType
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteNotificationPromptOnboarding
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteOnboardingSecuritySetup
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
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import kotlin.reflect.typeOf

/**
 * Registers the graph on the caller's NavGraphBuilder. The snackbar host, progress header state
 * and padding are shared by the destinations below, but not every destination passes on all of
 * them.
 */
internal fun NavGraphBuilder.organisationSelect(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
) {
    // Entering the NavRouteOrganisationSelect route opens the selection destination first, and
    // that route's entry stays on the stack as the graph root the other destinations read from.
    navigation<NavRouteOrganisationSelect>(
        startDestination = SubRouteOrgSelectSelectOrganisation,
    ) {
        composable<SubRouteOrgSelectSelectOrganisation> { entry ->

            val navigationState =
                remember(entry) {
                    // Decodes the parent graph's route arguments once per back stack entry,
                    // because remember is keyed on entry. Recomposition does not re-parse them,
                    // but returning to a new entry does.
                    navController
                        .getBackStackEntry<NavRouteOrganisationSelect>()
                        .toRoute<NavRouteOrganisationSelect>()
                }

            // During sign-up the back gesture is swallowed
            if (navigationState.isSignUp) {
                // The handler exists only while isSignUp is true and leaves composition with this
                // destination, so outside sign-up the normal back behaviour applies.
                BackHandler { }
            }

            // When no ViewModelStoreOwner is provided, the let block is skipped and the
            // destination renders nothing.
            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->

                val vm =
                    organisationSelectViewModel(navigationState.isSwitch, vmStoreOwner)

                // The view model is built with isSwitch from the graph arguments, so switching and
                // first-time selection share this one screen.
                OrganisationSelectScreen(
                    vm,
                    onboardingProgressState,
                    paddingValues,
                    PageHeaderStyle.BASIC,
                    onNavigateUp = {
                        if (!navigationState.isSignUp) {
                            // Mirrors the back handler: during sign-up, up navigation does
                            // nothing, so the user cannot leave selection.
                            navController.navigateUp()
                        }
                    },
                    onOrganisationSelected = { organisation ->
                        navController.navigate(
                            SubRouteOrgSelectJoinWorkspace(selectedOrganisation = organisation),
                        )
                    },
                    onSkipWorkspaceSelect = { result ->
                        val nextRoute =
                            if (result.requestNotificationPermissions) {
                                // With requestNotificationPermissions true, the flow shows the
                                // notification prompt before security setup; otherwise it goes
                                // straight to security setup.
                                NavRouteNotificationPromptOnboarding
                            } else {
                                NavRouteOnboardingSecuritySetup
                            }
                        navController.navigate(nextRoute) {
                            // The route instance is rebuilt from the same isSignUp and isSwitch
                            // values so it matches the root entry on the stack. With inclusive
                            // set, the root is removed as well, and back from the next screen
                            // cannot land anywhere in this graph.
                            popUpTo(
                                NavRouteOrganisationSelect(
                                    isSignUp = navigationState.isSignUp,
                                    isSwitch = navigationState.isSwitch,
                                ),
                            ) {
                                inclusive = true
                            }
                        }
                    },
                    onRequestNewOrganisation = {
                        navController.navigate(route = SubRouteOrgSelectRequestNewOrganisation)
                    },
                )
            }
        }

        // SelectedOrganisation is not a primitive route argument, so this typeMap tells navigation
        // how to encode and decode it. Without the entry, the route carrying it could not be built
        // or read.
        composable<SubRouteOrgSelectJoinWorkspace>(
            typeMap =
                mapOf(
                    typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
                ),
        ) { entry ->

            val navigationState =
                remember(entry) {
                    navController
                        .getBackStackEntry<NavRouteOrganisationSelect>()
                        .toRoute<NavRouteOrganisationSelect>()
                }

            // Reads the organisation chosen on the selection screen from this destination's own
            // route arguments. It is remembered per entry, like the graph arguments above.
            val arg =
                remember(entry) {
                    navController
                        .getBackStackEntry<SubRouteOrgSelectJoinWorkspace>()
                        .toRoute<SubRouteOrgSelectJoinWorkspace>()
                }

            // The join view model is scoped to the current store owner and seeded with the
            // selected organisation.
            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->

                val viewModel =
                    joinWorkspaceViewModel(
                        organisation = arg.selectedOrganisation,
                        storeOwner = vmStoreOwner,
                    )

                // Quick switching is turned off here. The change-organisation action returns up to
                // the selection screen instead.
                JoinWorkspaceScreen(
                    viewModel,
                    onboardingProgressState,
                    paddingValues,
                    PageHeaderStyle.BASIC,
                    displayQuickSwitch = false,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = { result ->
                        val nextRoute =
                            if (result.requestNotificationPermissions) {
                                NavRouteNotificationPromptOnboarding
                            } else {
                                NavRouteOnboardingSecuritySetup
                            }
                        navController.navigate(nextRoute) {
                            // Same graph-inclusive pop as the skip path on the selection screen,
                            // so the join and create paths finish the same way.
                            popUpTo(
                                NavRouteOrganisationSelect(
                                    isSignUp = navigationState.isSignUp,
                                    isSwitch = navigationState.isSwitch,
                                ),
                            ) {
                                inclusive = true
                            }
                        }
                    },
                    onChangeOrganisation = { navController.navigateUp() },
                    onCreateWorkspace = { organisation, exampleWorkspace ->
                        navController.navigate(
                            route =
                                SubRouteOrgSelectCreateWorkspace(
                                    selectedOrganisation = organisation,
                                    exampleWorkspace = exampleWorkspace ?: ExampleWorkspace(),
                                ),
                        )
                    },
                )
            }
        }

        // Both custom argument types need an entry, because this route carries an organisation and
        // an example workspace.
        composable<SubRouteOrgSelectCreateWorkspace>(
            typeMap =
                mapOf(
                    typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                    typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
                ),
        ) { entry ->
            val arg =
                remember(entry) {
                    // Reads the organisation and example workspace passed from the join screen.
                    // The workspace is never null here because of the default applied when
                    // navigating.
                    navController
                        .getBackStackEntry<SubRouteOrgSelectCreateWorkspace>()
                        .toRoute<SubRouteOrgSelectCreateWorkspace>()
                }

            // Only isSignUp and isSwitch are taken from the graph root, and only to rebuild the
            // popUpTo target below.
            val navigationState =
                remember(entry) {
                    navController
                        .getBackStackEntry<NavRouteOrganisationSelect>()
                        .toRoute<NavRouteOrganisationSelect>()
                }

            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->

                val viewModel =
                    createWorkspaceViewModel(
                        organisation = arg.selectedOrganisation,
                        exampleWorkspace = arg.exampleWorkspace,
                        storeOwner = vmStoreOwner,
                    )

                // This screen takes no progress header state, unlike the selection and join
                // screens.
                CreateWorkspaceScreen(
                    viewModel,
                    paddingValues,
                    PageHeaderStyle.BASIC,
                    onNavigateUp = { navController.navigateUp() },
                    onWorkspaceCreated = { result ->
                        val nextRoute =
                            if (result.requestNotificationPermissions) {
                                NavRouteNotificationPromptOnboarding
                            } else {
                                NavRouteOnboardingSecuritySetup
                            }
                        navController.navigate(nextRoute) {
                            // On successful creation, the whole organisation graph is popped, so
                            // back from the next screen cannot return to the create or join forms.
                            popUpTo(
                                NavRouteOrganisationSelect(
                                    isSignUp = navigationState.isSignUp,
                                    isSwitch = navigationState.isSwitch,
                                ),
                            ) {
                                inclusive = true
                            }
                        }
                    },
                )
            }
        }

        // The request form uses neither the entry nor a view model, and it needs no graph
        // arguments because it only moves forward or up.
        composable<SubRouteOrgSelectRequestNewOrganisation> {
            // Completing the form pushes the confirmation splash on top. The form stays on the
            // stack until the splash's continue action pops the whole graph.
            RequestNewOrganisationScreen(
                paddingValues = paddingValues,
                style = PageHeaderStyle.BASIC,
                onComplete = {
                    navController.navigate(route = SubRouteOrgSelectRequestedNewOrganisation)
                },
                onNavigateUp = {
                    navController.navigateUp()
                },
            )
        }

        // The confirmation splash still reads the graph root arguments so that continuing can pop
        // the graph by an exact route match.
        composable<SubRouteOrgSelectRequestedNewOrganisation> { entry ->

            val navigationState =
                remember(entry) {
                    navController
                        .getBackStackEntry<NavRouteOrganisationSelect>()
                        .toRoute<NavRouteOrganisationSelect>()
                }

            // Like the other finishing paths, continuing chooses the notification prompt or
            // security setup from the result and clears the organisation graph, root included.
            RequestedOrganisationSplashScreen(
                paddingValues = paddingValues,
                onContinue = { result ->
                    val nextRoute =
                        if (result.requestNotificationPermissions) {
                            NavRouteNotificationPromptOnboarding
                        } else {
                            NavRouteOnboardingSecuritySetup
                        }
                    navController.navigate(nextRoute) {
                        popUpTo(
                            NavRouteOrganisationSelect(
                                isSignUp = navigationState.isSignUp,
                                isSwitch = navigationState.isSwitch,
                            ),
                        ) {
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}
