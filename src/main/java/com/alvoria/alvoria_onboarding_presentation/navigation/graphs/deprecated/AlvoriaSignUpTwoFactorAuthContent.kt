/*
 * Shows the two-factor setup screen for its navigation destination and reads nothing from the back
 * stack entry.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen

internal class AlvoriaSignUpTwoFactorAuthContent(
    private val navController: NavController
) : ComposableRoutes {

    @Composable
    override fun AnimatedContentScope.Compose(entry: NavBackStackEntry) {
        // Both callbacks are built from the NavController passed in, so navigation happens in the
        // graph that owns this destination.
        TwoFactorAuthSetupScreen(
            onNavigateBack = NavigateUpFromSetupOptionsAction(navController),
            onContinue = NavigateToSetupOption(navController)
        )
    }
}
