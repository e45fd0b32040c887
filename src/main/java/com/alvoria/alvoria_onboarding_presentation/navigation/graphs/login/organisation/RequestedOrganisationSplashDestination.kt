/*
 * Destination lambda for the requested-organisation splash screen. It decodes the
 * organisation-select route from the back stack and gives the splash screen a success action that
 * reports that route's sign-up flag to onSuccess.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.organisation.create.RequestedOrganisationSplashScreen

internal class RequestedOrganisationSplashDestination(
    private val onSuccess: (Boolean) -> Unit,
    private val navController: NavController,
) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Rerun only for a new entry; the lookup throws if NavRouteOrganisationSelect is not on
        // the back stack.
        val args = remember(entry) {
            navController.getBackStackEntry<NavRouteOrganisationSelect>()
                .toRoute<NavRouteOrganisationSelect>()
        }

        RequestedOrganisationSplashScreen(
            onSuccess = remember(onSuccess, args) {
                SplashSuccessAction(onSuccess, args)
            },
        )
    }
}
