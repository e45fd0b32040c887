/*
 * Navigation options for two-factor registration that pop to the login sub-route, leaving the pop
 * settings to TwoFactorRegisterPopUpTo.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

internal object TwoFactorRegisterNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            route = SubRouteAlvoriaPasswordLoginLogin,
            popUpToBuilder = TwoFactorRegisterPopUpTo,
        )
    }
}
