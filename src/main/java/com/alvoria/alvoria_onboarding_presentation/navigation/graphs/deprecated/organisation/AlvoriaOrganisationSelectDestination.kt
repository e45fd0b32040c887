/*
 * Two destinations in the select-organisation flow, and both read their arguments from the
 * NavRouteAlvoriaSelectOrganisation entry on the back stack, so that route must sit below them.
 * The extension composable shows OrganisationSelectScreen and turns each of its callbacks into a
 * navController move or a call to onComplete. The class shows RequestedOrganisationSplashScreen.
 * When an organisation is found, it hands the optional GP contact to onPatientSearch or finishes
 * with onComplete, depending on the feature.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestedOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.select.organisationSelectViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

@Composable
fun AnimatedContentScope.AlvoriaOrganisationSelectDestination(
    entry: NavBackStackEntry,
    navController: NavController,
    onComplete: () -> Unit,
) {
    // Route arguments come from the NavRouteAlvoriaSelectOrganisation back stack entry, looked up
    // once per entry. The lookup throws if that route is absent.
    val route: NavRouteAlvoriaSelectOrganisation = remember(entry) {
        navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
            .toRoute<NavRouteAlvoriaSelectOrganisation>()
    }
    // The feature decoded from the route's raw feature value decides where "create organisation"
    // leads below.
    val feature = AlvoriaFeature.route(route.feature)
    val viewModelStoreOwner = LocalViewModelStoreOwner.current

    // Nothing is drawn when no ViewModelStoreOwner is provided, because the view model needs an
    // owner to be scoped to.
    if (viewModelStoreOwner != null) {
        // The view model flags are fixed here: search is off and join-workspace is shown whatever
        // the route says.
        OrganisationSelectScreen(
            viewModel = organisationSelectViewModel(
                viewModelStoreOwner = viewModelStoreOwner,
                searchEnabled = false,
                showJoinWorkspace = true,
            ),
            onCreateOrganisationRequestSubmitted = { starfishEvent ->
                navController.navigate(starfishEvent.route) {
                    // An inclusive popUpTo removes the select-organisation entry and everything
                    // above it, so going back after submitting a request does not return to
                    // selection.
                    popUpTo(NavRouteAlvoriaSelectOrganisation) {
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
                    // MESSAGE_GP and PATIENT_SEARCH carry on to the completion sub-route inside
                    // this graph. Every other feature leaves the flow through onComplete.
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

/**
 * Holds the controller and the outcome callbacks so the host can invoke it like a composable,
 * passing the scope and entry for each composition.
 */
internal class AlvoriaOrganisationSelectDestination(
    private val navController: NavController,
    private val onPatientSearch: (GPContact?) -> Unit,
    private val onComplete: () -> Unit,
) {
    @Composable
    operator fun invoke(
        currentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Arguments are read from the select-organisation entry on the back stack
        val route =
            remember(entry) {
                // Throws if no NavRouteAlvoriaSelectOrganisation entry is on the back stack, so
                // this destination must sit under that route. Re-read when entry changes.
                navController
                    .getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                    .toRoute<NavRouteAlvoriaSelectOrganisation>()
            }

        // This remember has no key, so the contact is worked out once and kept even if entry later
        // changes.
        val gpContact =
            remember {
                // An id of zero or less counts as "no GP". For example, an id of 0 gives null, and
                // onPatientSearch(null) is called.
                route.gp.takeIf { it.id > 0 }
            }
        val feature = AlvoriaFeature.route(route.feature)
        RequestedOrganisationSplashScreen(
            onOrganisationFound = {
                when (feature) {
                    // Only these two features go on to patient search. Others complete the
                    // onboarding directly.
                    AlvoriaFeature.MESSAGE_GP,
                    AlvoriaFeature.PATIENT_SEARCH,
                    -> onPatientSearch(gpContact)
                    else -> onComplete()
                }
            },
        )
    }
}
