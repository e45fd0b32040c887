/*
 * Callable that pushes the switch-workspace route onto the given navigation controller, using
 * default navigation options each time.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteSwitchWorkspace

class NavigateToSwitchWorkspace(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavRouteSwitchWorkspace)
    }
}
