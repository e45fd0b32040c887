/*
 * Adapts navController.navigateUp() into a () -> Unit value that screens can take as a back
 * callback.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

internal class NavigateUpFromSetupCodeEntryAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
