/*
 * Shows the two-factor splash screen and wires its two callbacks to navigation: back goes up one
 * entry, and verify pushes the two-factor verify screen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashScreen

/**
 * Navigation composable for the Two-Factor Authentication splash screen.
 */
internal class TwoFactorAuthSplashDestination(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both handlers are built again on each recomposition, but they hold only the controller,
        // so they act on the same back stack.
        TwoFactorAuthSplashScreen(
            onBack = NavigateUpFromTwoFactorSplash(navController),
            onVerify = NavigateToTwoFactorVerify(navController),
        )
    }
}
