/*
 * Nav options that pop the back stack up to and including the setup register route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

val PopUpToRegisterOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister, PopUpToInclusiveBuilder)
}
