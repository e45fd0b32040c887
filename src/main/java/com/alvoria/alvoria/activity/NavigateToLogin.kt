/*
 * Exposes navigation to the login route as a no-argument callback bound to the stored controller.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.onboarding_presentation.navigation.LoginRoute

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToLogin(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    navController.navigate(route = LoginRoute)
  }
}
