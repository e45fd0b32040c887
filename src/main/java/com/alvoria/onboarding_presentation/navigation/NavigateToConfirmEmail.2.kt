package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

internal class NavigateToConfirmEmail(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The sign-up entries are popped before the confirm-email screen is pushed.
        navController.navigate(SignUpConfirmEmailRoute, SignUpNavOptions)
    }
}
