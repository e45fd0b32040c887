/*
 * Callback that opens the two-factor splash sub-route and, through TwoFactorSplashNavOptions,
 * clears the back stack down through the login sub-route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

class TwoFactorSplashAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash,
            builder = TwoFactorSplashNavOptions,
        )
    }
}
