package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to and including the 2FA setup register route.
 */
internal object EmailLoginSetupRegisterOptions : (NavOptionsBuilder) -> Unit {
    /**
     * Matches the pop used when 2FA setup succeeds. With inclusive set, the register route itself
     * leaves the back stack too.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            SubRouteAlvoriaEmailLogin2FASetupRegister
        ) {
            inclusive = true
        }
    }
}
