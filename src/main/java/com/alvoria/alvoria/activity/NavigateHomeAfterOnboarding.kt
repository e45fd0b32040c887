package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.clearOnboardingStackAndNavigateToHome

/**
 * Completes onboarding and navigates to home screen.
 * 
 * Clears the onboarding entries from the back stack before navigating home,
 * so users cannot navigate back into the onboarding flow.
 */
class NavigateHomeAfterOnboarding(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The stack is cleared first, so after this a back press cannot reach an onboarding
        // screen.
        navController.clearOnboardingStackAndNavigateToHome()
    }
}
