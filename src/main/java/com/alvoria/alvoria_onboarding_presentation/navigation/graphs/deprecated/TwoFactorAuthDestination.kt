/*
 * Shows the two-factor authentication splash, which leads forward to the verification sub-route or
 * back up the stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashScreen

internal class TwoFactorAuthDestination(
        private val navController: NavController
) : @Composable (
        AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(
            scope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        // The forward navigation has no popUpTo, so this splash stays on the back stack beneath
        // the verify screen.
        TwoFactorAuthSplashScreen(
                onNavigateUp = { navController.navigateUp() },
                onNext = {
                    navController.navigate(SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify)
                }
        )
    }
}
