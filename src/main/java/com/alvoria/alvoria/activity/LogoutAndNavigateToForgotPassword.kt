/*
 * Callable that clears logged-in data through the activity's logout handler, and only when that
 * block runs does it reset navigation for forgot-password.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.clearLoggedInStackAndNavigateToLanding
import com.alvoria.onboarding_presentation.navigation.ForgotPasswordLoginRoute

class LogoutAndNavigateToForgotPassword(
    private val activity: MainActivity,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        activity.logoutHandler.clearLoggedInData(false, true) {
            navController.clearLoggedInStackAndNavigateToLanding()
            // Pushed after the stack reset, so forgot-password sits on top of landing.
            navController.navigate(ForgotPasswordLoginRoute)
        }
    }
}
