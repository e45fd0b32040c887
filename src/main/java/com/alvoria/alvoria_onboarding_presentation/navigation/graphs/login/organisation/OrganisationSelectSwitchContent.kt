/*
 * Shows the organisation selection screen as a login destination, taking switch mode from the
 * route. Each screen event is handed to a small callable class bound to the NavController. Route
 * arguments are read once per back stack entry, then the view model is built from the current
 * ViewModelStoreOwner before the screen is composed. The continue handler is remembered, so it is
 * rebuilt only when onSuccess or the route changes.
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

internal class OrganisationSelectSwitchContent(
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
                // getBackStackEntry throws if no NavRouteOrganisationSelect entry is on the
                // controller's stack.
                navController.getBackStackEntry<NavRouteOrganisationSelect>().toRoute<NavRouteOrganisationSelect>()
            }
        // Returns without composing the screen when no ViewModelStoreOwner is provided.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return
        // Unlike the plain login variant, isSwitch follows the route argument.
        val viewModel =
            organisationSelectViewModel(
                isSwitch = route.isSwitch,
                isContinueEnabledByDefault = true,
                viewModelStoreOwner = viewModelStoreOwner,
            )
        // onContinue receives the whole route, while the other handlers get only the
        // NavController.
        OrganisationSelectScreen(
            viewModel = viewModel,
            onNavigate = OrganisationSelectNavigate(navController = navController),
            onNavigateUp = OrganisationSelectNavigateUp(navController = navController),
            onOrgSelected = OrganisationSelectOrgChosen(navController = navController),
            onContinue = remember(onSuccess, route) { OrganisationSelectContinue(onSuccess, route) },
            onClose = OrganisationSelectOnClose(navController = navController),
            onRequestNewOrganisation =
                OrganisationSelectRequestNew(navController = navController),
        )
    }
}
