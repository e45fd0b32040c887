/*
 * Options used when showing the completion screen: pop back to the login sub-route, as configured
 * by LoginCompletePopUpTo.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

internal object LoginCompleteNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            route = SubRouteAlvoriaPasswordLoginLogin,
            popUpToBuilder = LoginCompletePopUpTo
        )
    }
}
