package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.NavController
import com.alvoria.core_domain.domain.navigation.UIEvent

/**
 * Callback to handle navigation events.
 *
 * @property navController The NavController that is used to execute navigation events.
 */
internal class UiEventNavigation(
    private val navController: NavController
) : (UIEvent.Navigate) -> Unit {

    /**
     * The event's route is navigated to as given, with no pop-up options.
     */
    override fun invoke(it: UIEvent.Navigate) = navController.navigate(it.route)
}
