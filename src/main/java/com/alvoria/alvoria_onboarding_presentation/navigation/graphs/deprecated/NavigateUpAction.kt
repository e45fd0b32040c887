package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController
) : () -> Unit{

    /**
     * The Boolean result of navigateUp is ignored.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}
