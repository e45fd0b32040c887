/*
 * Turns a UIEvent.Navigate into a NavController navigation to the event's route, with
 * NavigateOptions applied to every such call.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController
import com.alvoria.core_domain.domain.navigation.UIEvent

internal class NavigateEventAction(private val navController: NavController) : (UIEvent.Navigate) -> Unit {
    override fun invoke(event: UIEvent.Navigate) {
        navController.navigate(event.route, NavigateOptions)
    }
}
