/*
 * Callback that navigates to the no-organisation completion sub-route, using
 * NoOrganisationNavOptions to clear the back stack through the login sub-route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

class NoOrganisationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            SubRouteAlvoriaPasswordLoginCompleteNoOrganisation,
            NoOrganisationNavOptions
        )
    }
}
