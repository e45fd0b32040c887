/*
 * Opens the no-organisation complete screen with options that remove the two-factor splash, and
 * everything above it, from the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateToCompleteNoOrganisation(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = SubRouteAlvoriaPasswordLoginCompleteNoOrganisation,
            builder = CompleteNoOrganisationNavOptions
        )
    }
}
