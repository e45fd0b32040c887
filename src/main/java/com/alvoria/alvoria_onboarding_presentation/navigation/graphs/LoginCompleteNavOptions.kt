package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavOptionsBuilder

/**
 * Pops the back stack up to the complete destination when navigating on to
 * organisation selection.
 */
internal object LoginCompleteNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // The inclusive pop removes the complete screen, so going back from organisation selection
        // skips it.
        navigate.popUpTo(SubRouteAlvoriaPasswordLoginComplete, LoginCompletePopUpTo)
    }
}
