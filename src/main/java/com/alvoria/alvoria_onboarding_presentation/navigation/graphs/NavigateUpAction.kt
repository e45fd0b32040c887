/*
 * Wraps NavController.navigateUp as a no-argument callback for screens taking a plain back action.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
