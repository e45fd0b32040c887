/*
 * Navigates from the unknown-account-status step to account creation, carrying the feature and gp
 * values from that step's route arguments into the new route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaAuthUnknownAccountStatusRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount

internal class NavigateToCreateAccount(
    private val navController: NavController,
    private val args: NavRouteAlvoriaAuthUnknownAccountStatus
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = NavRouteCreateAccount(
                feature = args.feature,
                gp = args.gp
            )
        ) {
            // The inclusive pop also removes the status destination itself, so Back from account
            // creation skips past it.
            popUpTo(AlvoriaAuthUnknownAccountStatusRoute) { inclusive = true }
        }
    }
}
