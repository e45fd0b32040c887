package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

/**
 * Callback that opens two-factor setup registration and removes the confirm-email screen, along
 * with anything above it, from the back stack.
 */
internal class NavigateToTwoFactorSetup(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = SubRouteCreateAccountTwoFactorAuthSetupRegister,
            builder = NavigateToConfirmEmailPopUp
        )
    }
}
