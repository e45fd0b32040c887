package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

/** Navigates up from the no-organisation login complete screen. */
internal class NoOrganisationNavigateUp(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Goes up one level without recording the login as complete.
        navController.navigateUp()
    }
}
