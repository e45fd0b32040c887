package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

/**
 * Each call pushes the setup-complete sub-route onto the back stack.
 */
internal class NavigateToSetupCompleteAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(SubRouteCreateAccountTwoFactorAuthSetupComplete)
    }
}
