/*
 * Forwards a UIEvent.Navigate from a screen to the NavController, which navigates to the route the
 * event carries.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

import com.alvoria.core_domain.domain.navigation.UIEvent

internal class NavigateEventHandler(
    private val navController: NavController,
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        navController.navigate(it.route)
    }
}
