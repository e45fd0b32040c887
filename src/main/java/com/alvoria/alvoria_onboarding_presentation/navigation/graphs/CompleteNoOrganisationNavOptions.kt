/*
 * Pops the back stack through the two-factor splash, inclusive, so back from the no-organisation
 * complete screen skips that splash.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavOptionsBuilder

internal object CompleteNoOrganisationNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash,
            popUpToBuilder = PopUpToInclusiveForComplete
        )
    }
}
