package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestedOrganisationSplashScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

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

        val gpContact =
            remember {
                // Ids of zero or below mean no GP and yield null. Unkeyed, so the first value is
                // kept.
                route.gp.takeIf { it.id > 0 }
            }
        val feature = AlvoriaFeature.route(route.feature)
        RequestedOrganisationSplashScreen(
            onOrganisationFound = {
                when (feature) {
                    // Only these two features lead to patient search; every other feature finishes
                    // the flow.
                    AlvoriaFeature.MESSAGE_GP,
                    AlvoriaFeature.PATIENT_SEARCH,
                    -> onPatientSearch(gpContact)
                    else -> onComplete()
                }
            },
        )
    }
}
