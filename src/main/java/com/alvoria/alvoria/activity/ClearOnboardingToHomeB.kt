/*
 * Wraps a navigation controller as a no-argument callback that clears the onboarding stack and
 * opens the home destination.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.clearOnboardingStackAndNavigateToHome

/**
 * Lambda from MainActivity.onCreate.
 */
internal class ClearOnboardingToHomeB(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    navController.clearOnboardingStackAndNavigateToHome()
  }
}
