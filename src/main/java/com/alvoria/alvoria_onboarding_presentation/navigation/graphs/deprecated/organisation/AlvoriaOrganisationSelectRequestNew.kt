/*
 * Registers the screen for requesting a new organisation. It is a plain destination with no route
 * arguments or view model wiring. Its two callbacks either push the requested-new confirmation
 * route or pop back.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestNewOrganisationScreen

fun NavGraphBuilder.alvoriaOrganisationSelectRequestNew(navController: NavController) {
    composable<SubRouteOrganisationSelectRequestNew> {
        // Navigation uses the type-safe route object. The confirmation screen is pushed onto the
        // back stack, so going back from it returns here.
        RequestNewOrganisationScreen(
            onNavigateToRequestedNew = {
                navController.navigate(
                    route = SubRouteOrganisationSelectRequestedNewOrganisation,
                )
            },
            onBack = { navController.navigateUp() },
        )
    }
}
