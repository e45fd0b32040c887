package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController

/**
 * Handles back navigation for onboarding screens with support for custom back handlers.
 * 
 * This class ensures proper back navigation behavior by:
 * 1. Using custom back handler if one is registered with the onboarding progress
 * 2. Falling back to default navigation up behavior if no custom handler exists
 */
class OnboardingBackAction(
    private val activity: MainActivity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The handler is read at click time, not at construction, so one registered after the
        // header was built still takes effect.
        val customHandler = activity.onboardingProgress.backHandler
        if (customHandler != null) {
            customHandler()
        } else {
            // Default path when no custom handler is registered; navigateUp's Boolean result is
            // not checked.
            navController.navigateUp()
        }
    }
}
