/*
 * Nav options that pop up to the setup register route, inclusively, before navigating.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

internal val NoOrganisationPopUpToRegisterOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister, NoOrganisationPopUpToInclusiveBuilder)
}
