/*
 * Navigates to the no-organisation completion screen as a no-argument callback.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateToNoOrganisationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SubRouteAlvoriaPasswordLoginCompleteNoOrganisation) {
            // Inclusive pop also removes the setup-register destination and everything above it
            // from the back stack.
            popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister) { inclusive = true }
        }
    }
}
