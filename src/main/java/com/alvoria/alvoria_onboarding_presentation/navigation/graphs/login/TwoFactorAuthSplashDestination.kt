/*
 * Shows the two-factor splash in login mode and links it to code verification, or back up the
 * stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashScreen

internal class TwoFactorAuthSplashDestination(
    private val paddingValues: PaddingValues,
    private val navController: NavController,
) : ComposableDestination {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Continue pushes SubRouteAlvoriaEmailLogin2FAVerify without popUpTo, so the splash stays
        // below it and back from code entry returns here.
        TwoFactorAuthSplashScreen(
            isSignUp = false,
            paddingValues = paddingValues,
            onNavigateUp = {
                navController.navigateUp()
            },
            onContinue = {
                navController.navigate(route = SubRouteAlvoriaEmailLogin2FAVerify)
            }
        )
    }
}
