/*
 * Callable that pushes the same support route as NavigateToSupportFirst, with default navigation
 * options.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.support_presentation.navigation.SupportRoute

class NavigateToSupportSecond(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SupportRoute)
    }
}
