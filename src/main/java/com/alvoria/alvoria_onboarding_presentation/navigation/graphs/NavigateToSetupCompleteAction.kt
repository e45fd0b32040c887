/*
 * Navigates to the two-factor setup complete screen as a no-argument callback.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateToSetupCompleteAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete) {
            // Inclusive pop removes the register destination and all above it, so back from the
            // complete screen does not return into setup.
            popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister) {
                inclusive = true
            }
        }
    }
}
