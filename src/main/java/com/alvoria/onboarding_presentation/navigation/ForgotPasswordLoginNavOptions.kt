/*
 * Pops the back stack through ForgotPasswordLoginRoute, inclusive, as options for a navigate call.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal object ForgotPasswordLoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(ForgotPasswordLoginRoute, PopUpToInclusive)
    }
}
