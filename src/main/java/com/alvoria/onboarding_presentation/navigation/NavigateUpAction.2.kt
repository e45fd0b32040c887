package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

internal class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The Boolean result of navigateUp is ignored; callers get no signal.
        navController.navigateUp()
    }
}
