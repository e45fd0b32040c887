/*
 * Shows the organisation selection screen during login and wires its events to the shared
 * NavController. The route arguments are read once per back stack entry, and a view model is
 * obtained from the current ViewModelStoreOwner; both go to OrganisationSelectScreen. Leaving via
 * onNavigate clears the selection entry from the stack, while choosing an organisation or
 * requesting a new one pushes on top. Continuing reports the route's isSignUp flag to onSuccess.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel

internal class OrganisationSelectContent(
    private val navController: NavController,
    private val onSuccess: (isSignUp: Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Route arguments are read from the organisation-select entry on the controller's back stack.
        val route =
            remember(navBackStackEntry) {
                // The route is taken from the NavRouteOrganisationSelect entry rather than from
                // navBackStackEntry. getBackStackEntry throws if that entry is not on the stack.
                navController.getBackStackEntry<NavRouteOrganisationSelect>().toRoute<NavRouteOrganisationSelect>()
            }
        // Without a ViewModelStoreOwner in composition, nothing is rendered.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return
        // Switch mode is fixed off here, whatever the route holds.
        val viewModel =
            organisationSelectViewModel(
                isSwitch = false,
                isContinueEnabledByDefault = true,
                viewModelStoreOwner = viewModelStoreOwner,
            )

        // popUpTo with inclusive removes the selection entry, so back does not return to it. The
        // continue lambda is remembered, keyed on onSuccess and route.
        OrganisationSelectScreen(
            viewModel = viewModel,

            onNavigate = { event ->
                navController.navigate(
                    route = event.route,
                    builder = {
                        popUpTo(NavRouteOrganisationSelect) { inclusive = true }
                    },
                )
            },
            onNavigateUp = { navController.navigateUp() },
            onOrgSelected = { organisation ->
                navController.navigate(
                    route = SubRouteOrgSelectJoinWorkspaceSplash(organisation = organisation),
                )
            },
            onContinue = remember(onSuccess, route) { { onSuccess(route.isSignUp) } },
            onClose = {},
            onRequestNewOrganisation = {
                navController.navigate(route = SubRouteOrgSelectRequestNewOrganisation)
            },
        )
    }
}
