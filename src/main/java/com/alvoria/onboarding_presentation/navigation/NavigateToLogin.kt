package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate to login.
 *
 * @property navController The NavController used to navigate.
 */
internal class NavigateToLogin(
    private val navController: NavController
) : () -> Unit {

    /**
     * The current entry stays on the back stack, so back returns here.
     */
    override fun invoke() = navController.navigate(LoginRoute)
}
