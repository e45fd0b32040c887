/*
 * Exposes navigation to the sign-up route as a no-argument callback bound to the stored
 * controller.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.onboarding_presentation.navigation.NavRouteSignUp

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToSignUp(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    navController.navigate(route = NavRouteSignUp)
  }
}
