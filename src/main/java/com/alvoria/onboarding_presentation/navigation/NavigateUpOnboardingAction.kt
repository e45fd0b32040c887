/*
 * Navigates up one level through the held NavController each time it is invoked.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

internal class NavigateUpOnboardingAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
