package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController

/**
 * Callback to navigate to support.
 *
 * @property navController The NavController used to navigate.
 * @property supportRoute The route to navigate to.
 */
internal class NavigateToSupportRoute(
    private val navController: NavController,
    private val supportRoute: Any
) : () -> Unit {

    /**
     * No pop-up options, so the current screen stays beneath support on the back stack.
     */
    override fun invoke() = navController.navigate(supportRoute)
}
