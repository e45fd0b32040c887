/*
 * Calls navigateUp on the held NavController, which is the same behaviour as NavigateUpAction.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

internal class NavigateUpFromLoginAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
