/*
 * Packages a push of the email login route as a plain () -> Unit callback.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.EmailRouterLoginRoute

/**
 * Navigates to the email login screen.
 */
class NavigateToEmailLogin(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pushes onto the current back stack without NavOptions, so no earlier entries are popped.
        navController.navigate(EmailRouterLoginRoute)
    }
}
