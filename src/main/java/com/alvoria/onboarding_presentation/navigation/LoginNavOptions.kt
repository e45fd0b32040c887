/*
 * Navigation options that pop the back stack up to and including LoginRoute, using LoginPopUpTo.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(LoginRoute, LoginPopUpTo)
    }
}
