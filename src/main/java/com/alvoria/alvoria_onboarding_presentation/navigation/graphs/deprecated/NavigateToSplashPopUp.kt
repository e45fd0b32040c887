package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountNhsSplashRoute

/**
 * Navigation options that pop up to and including the NHS splash route. NavigateToCompleteAccount
 * passes them when it opens the account-complete screen.
 */
internal object NavigateToSplashPopUp :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(route = AlvoriaCreateAccountNhsSplashRoute, popUpToBuilder = InclusivePopUpAfterSplash)
    }
}
