/*
 * Navigation options that pop the back stack up to and including NavRouteSignUp, using
 * InclusivePopUpTo.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal object SignUpNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(NavRouteSignUp, InclusivePopUpTo)
    }
}
