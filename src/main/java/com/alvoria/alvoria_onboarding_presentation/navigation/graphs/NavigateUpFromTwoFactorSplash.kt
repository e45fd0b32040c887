/*
 * Back handler for the two-factor splash: navigateUp returns to the entry beneath it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateUpFromTwoFactorSplash(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
