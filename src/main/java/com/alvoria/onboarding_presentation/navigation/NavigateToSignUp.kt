package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate to sign up.
 *
 * @property navController The NavController used to navigate.
 */
internal class NavigateToSignUp(
    private val navController: NavController
) : () -> Unit {

    /**
     * No pop-up options, so the caller stays below sign up.
     */
    override fun invoke() = navController.navigate(NavRouteSignUp)
}
