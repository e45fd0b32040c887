/*
 * Back handler that calls navigateUp on the controller, which returns to the previous destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateUpFromLoginComplete(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
