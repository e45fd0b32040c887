package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate up.
 *
 * @property navController The NavController used to navigate.
 */
internal class NavigateUp(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // The Boolean result is dropped so the call fits the () -> Unit shape.
        navController.navigateUp()
    }
}
