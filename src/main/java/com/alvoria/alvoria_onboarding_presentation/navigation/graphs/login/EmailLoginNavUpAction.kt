package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.navigation.NavController

/**
 * Navigates one step up in the email login graph.
 */
internal class EmailLoginNavUpAction(
    val navController: NavController
) : () -> Unit {
    /**
     * The Boolean from navigateUp is discarded.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}
