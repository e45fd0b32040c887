package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountConfirmEmailRoute

/**
 * Navigation options that pop the back stack up to and including the confirm-email route before
 * the new destination is pushed; NavigateToTwoFactorSetup uses them.
 */
internal object NavigateToConfirmEmailPopUp :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(route = AlvoriaCreateAccountConfirmEmailRoute, popUpToBuilder = InclusivePopUpConfirmEmail)
    }
}
