/*
 * Callback that opens the two-factor setup register sub-route, removing the login sub-route and
 * everything above it via TwoFactorRegisterNavOptions.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

class TwoFactorRegisterAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister,
            builder = TwoFactorRegisterNavOptions,
        )
    }
}
