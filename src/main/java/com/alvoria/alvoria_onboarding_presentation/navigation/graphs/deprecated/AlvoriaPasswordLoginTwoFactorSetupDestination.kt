/*
 * Shows the two-factor setup screen for the password-login flow. When setup finishes, it pushes
 * the code-entry sub-route with the chosen isMobile and contact, which the code-entry destination
 * later reads off the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen

/**
 * Loading a [TwoFactorAuthSetupScreen] onto the backstack.
 */
class AlvoriaPasswordLoginTwoFactorSetupDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Back goes through the shared back action. No pop options are set, so the setup screen
        // stays below the code entry screen.
        TwoFactorAuthSetupScreen(
            onBack = navController.toBackAction(),
            onSetupConversationsComplete = { isMobile, contact ->
                navController.navigate(
                    SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry(isMobile = isMobile, contact = contact)
                )
            },
        )
    }
}
