package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavOptionsBuilder

/** Pops the back stack up to and including the no-organisation destination. */
internal object NoOrganisationNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // The inclusive pop removes the no-organisation screen, so going back skips it.
        navigate.popUpTo(route = SubRouteAlvoriaPasswordLoginCompleteNoOrganisation, popUpToBuilder = NoOrganisationPopUpTo)
    }
}
