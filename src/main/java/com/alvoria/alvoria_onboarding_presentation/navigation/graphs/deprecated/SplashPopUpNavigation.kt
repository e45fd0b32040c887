package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder

import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountNhsSplashRoute

/**
 * Navigation options that pop up to and including the NHS splash route.
 * CreateAccountFeatureNavigation uses them for both of its destinations.
 */
internal object SplashPopUpNavigation :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(route = AlvoriaCreateAccountNhsSplashRoute, popUpToBuilder = InclusivePopUp)
    }
}
