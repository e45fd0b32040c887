/*
 * Organisation selection whose view model flags come from the route's isSwitch value. Arguments
 * are taken from the NavRouteAlvoriaSelectOrganisation back stack entry, and each screen callback
 * becomes a navController move or a call to onComplete. A submitted request replaces the whole
 * selection flow. "Create organisation" continues inside the graph or ends the flow, depending on
 * the decoded feature.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

@Composable
fun AnimatedContentScope.AlvoriaOrganisationSelectSwitchDestination(
    entry: NavBackStackEntry,
    navController: NavController,
    onComplete: () -> Unit,
) {
    // Reads arguments from the NavRouteAlvoriaSelectOrganisation entry rather than from entry
    // itself. getBackStackEntry throws if that route is not on the back stack.
    val route: NavRouteAlvoriaSelectOrganisation = remember(entry) {
        navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
            .toRoute<NavRouteAlvoriaSelectOrganisation>()
    }

    // The decoded feature is used only by the create-organisation branch at the end.
    val feature = AlvoriaFeature.route(route.feature)
    val viewModelStoreOwner = LocalViewModelStoreOwner.current

    // The screen is skipped entirely when no ViewModelStoreOwner is in scope.
    if (viewModelStoreOwner != null) {
        OrganisationSelectScreen(
            viewModel = organisationSelectViewModel(
                viewModelStoreOwner = viewModelStoreOwner,
                searchEnabled = route.isSwitch,
                showJoinWorkspace = !route.isSwitch,
            ),
            onCreateOrganisationRequestSubmitted = { starfishEvent ->
                navController.navigate(starfishEvent.route) {
                    // This reified popUpTo form is inclusive, so the select-organisation entry
                    // itself is removed along with everything above it.
                    popUpTo<NavRouteAlvoriaSelectOrganisation> {
                        inclusive = true
                    }
                }
            },
            onBackToGpSearch = {
                navController.navigateUp()
            },
            onAccurtxOrganisationSelected = { organisation ->
                navController.navigate(
                    route = SubRouteOrgSelectAlvoriaJoinWorkspaceSplash(organisation),
                )
            },
            onCreateOrganisationClicked = {
                when (feature) {
                    // MESSAGE_GP and PATIENT_SEARCH navigate to the completion sub-route. Any
                    // other feature, including unrecognised ones mapped by route, calls
                    // onComplete.
                    AlvoriaFeature.MESSAGE_GP, AlvoriaFeature.PATIENT_SEARCH -> navController.navigate(
                        SubRouteOrgSelectAlvoriaSelectOrganisationComplete,
                    )

                    else -> onComplete()
                }
            },
            onAddOrganisationClicked = {},
            onRequestNewOrganisation = {
                navController.navigate(SubRouteOrganisationSelectRequestNewOrganisation)
            },
        )
    }
}
