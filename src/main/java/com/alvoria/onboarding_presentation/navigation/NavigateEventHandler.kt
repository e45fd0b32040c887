/*
 * Turns a UIEvent.Navigate into a NavController navigation to the event's route, which pushes that
 * destination onto the back stack.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController
import com.alvoria.core_domain.domain.navigation.UIEvent

internal class NavigateEventHandler(
    private val navController: NavController
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(event: UIEvent.Navigate) {
        navController.navigate(event.route)
    }
}
