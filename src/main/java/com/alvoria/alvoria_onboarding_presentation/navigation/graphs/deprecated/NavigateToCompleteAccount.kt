package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute

/**
 * Callback that opens the account-complete screen. It first pops the back stack up to and
 * including the NHS splash route, so the splash and every screen above it are removed.
 */
internal class NavigateToCompleteAccount(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = AlvoriaCreateAccountCompleteRoute,
            builder = NavigateToSplashPopUp
        )
    }
}
