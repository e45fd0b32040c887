/*
 * Goes to PasswordResetSentRoute and pops ForgotPasswordLoginRoute inclusive, so Back does not
 * return to it.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

internal class NavigateToPasswordResetSent(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(PasswordResetSentRoute, ForgotPasswordLoginNavOptions)
    }
}
