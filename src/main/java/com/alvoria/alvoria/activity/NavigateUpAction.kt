package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController

/**
 * Navigates up in the navigation back stack.
 */
class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // If there is no screen to go up to, nothing happens; the Boolean result is not checked.
        navController.navigateUp()
    }
}
