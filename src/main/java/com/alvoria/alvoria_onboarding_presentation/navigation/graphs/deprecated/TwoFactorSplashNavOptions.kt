/*
 * Options for the two-factor splash navigation: pop back to the login sub-route using the settings
 * in TwoFactorSplashPopUpTo.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

internal object TwoFactorSplashNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            route = SubRouteAlvoriaPasswordLoginLogin,
            popUpToBuilder = TwoFactorSplashPopUpTo,
        )
    }
}
