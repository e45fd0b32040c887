/*
 * Provides two actions for reaching a setup-complete route. The extension opens the password-login
 * complete route and pops up to the register route inclusively. The internal class opens the
 * create-account complete route and leaves the back stack untouched.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

/**
 * Navigate to the successful 2FA setup screen.
 */
fun NavController.toSetupCompleteAction(): () -> Unit = object : () -> Unit {
    override fun invoke() {
        navigate(
            SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete,
            PopUpToRegisterOptions
        )
    }
}

internal class NavigateToSetupCompleteAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // No NavOptions are given, so the current screens stay below the complete screen.
        navController.navigate(SubRouteCreateAccountTwoFactorAuthSetupComplete)
    }
}
