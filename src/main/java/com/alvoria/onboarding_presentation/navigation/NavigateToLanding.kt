package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate to landing screen.
 *
 * @property navController The NavController used to navigate.
 */
internal class NavigateToLanding(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() = navController.navigate(LandingRoute.route) {
        // Inclusive also pops country select, so back from landing never returns to it.
        popUpTo(CountrySelectRoute.route) { inclusive = true }
    }
}
