package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate to confirm email screen.
 *
 * @property navController The NavController used to navigate.
 */
internal class NavigateToConfirmEmail(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() = navController.navigate(SignUpConfirmEmailRoute) {
        // Pops NavRouteSignUp and everything above it, so back from confirm email cannot reopen
        // sign up.
        popUpTo(NavRouteSignUp) { inclusive = true }
    }
}
