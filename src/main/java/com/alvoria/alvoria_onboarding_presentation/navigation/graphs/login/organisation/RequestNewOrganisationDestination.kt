/*
 * Destination lambda that shows RequestNewOrganisationScreen. It hands the screen two callable
 * actions built from the shared controller: one pushes the requested-new-organisation sub-route
 * and the other navigates up.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestNewOrganisationScreen

internal class RequestNewOrganisationDestination(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Both actions are not wrapped in remember, so new instances are built on every
        // recomposition.
        RequestNewOrganisationScreen(
            navigateToRequestSearch = NavigateToRequestNewOrganisation(navController),
            navigateUp = NavigateUpFromRequestNewOrganisation(navController),
        )
    }
}
