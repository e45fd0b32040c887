/*
 * Adapts NavController.navigateUp into a plain () -> Unit callback; its Boolean result is dropped.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

internal class NavigateUpHandler(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
