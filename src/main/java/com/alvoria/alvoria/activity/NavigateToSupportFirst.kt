/*
 * Callable that pushes the support route onto the given navigation controller with default
 * navigation options.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.support_presentation.navigation.SupportRoute

class NavigateToSupportFirst(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SupportRoute)
    }
}
