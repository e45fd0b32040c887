/*
 * Registers the final screen of the organisation-select flow. The screen reads the arguments of
 * the enclosing NavRouteAlvoriaSelectOrganisation graph from the back stack, so it can only appear
 * inside that graph. From those arguments it takes the feature and an optional GP. Both go to the
 * screen's view model and decide what "begin" does: open patient search for that GP, or finish the
 * flow through onComplete.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.complete.OrganisationSelectCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.organisation.complete.organisationSelectCompleteViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

fun NavGraphBuilder.alvoriaOrganisationSelectComplete(
    navController: NavController,
    onPatientSearch: (GPContact) -> Unit,
    onComplete: () -> Unit,
) {
    composable<SubRouteOrgSelectAlvoriaSelectOrganisationComplete> { navBackStackEntry ->
        // Arguments of the enclosing organisation-select graph
        val navRouteAlvoriaSearchForOrganisation = remember(navBackStackEntry) {
            // Throws if the NavRouteAlvoriaSelectOrganisation entry is not on the back stack, so
            // this screen only works when reached inside that graph. Keyed on the entry so the
            // lookup runs once per entry.
            navController.getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                .toRoute<NavRouteAlvoriaSelectOrganisation>()
        }
        // A GP id of zero or less counts as no GP, so destinationGP is null. For example, a gp
        // with id 0 sends onBegin to onComplete even when the feature is PATIENT_SEARCH.
        val destinationGP = remember { navRouteAlvoriaSearchForOrganisation.gp.takeIf { it.id > 0 } }
        val feature = AlvoriaFeature.route(navRouteAlvoriaSearchForOrganisation.feature)
        // The view model needs a ViewModelStoreOwner. Without one, this destination draws nothing
        // and neither callback can fire.
        val destination = LocalViewModelStoreOwner.current
        if (destination != null) {
            OrganisationSelectCompleteScreen(
                vm = organisationSelectCompleteViewModel(
                    featureRoute = AlvoriaFeature.route(navRouteAlvoriaSearchForOrganisation.feature),
                    destinationGP = destinationGP,
                    destination = destination
                ),
                onBegin = {
                    if (feature == AlvoriaFeature.PATIENT_SEARCH && destinationGP != null) {
                        // destinationGP is a local val, so the null check above smart-casts it to
                        // a non-null GPContact here.
                        onPatientSearch(destinationGP)
                    } else {
                        // Every other feature, and PATIENT_SEARCH without a valid GP, ends the
                        // flow here.
                        onComplete()
                    }
                },
                onBack = { navController.navigateUp() },
            )
        }
    }
}
