/*
 * Options that pop the back stack to the login sub-route, leaving the pop settings to
 * ConfirmAccountPopUpTo.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

internal object ConfirmAccountNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            SubRouteAlvoriaPasswordLoginLogin,
            ConfirmAccountPopUpTo
        )
    }
}
