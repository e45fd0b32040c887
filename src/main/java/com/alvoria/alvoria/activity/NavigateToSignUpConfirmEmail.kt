/*
 * Exposes navigation to the sign-up confirm-email route as a no-argument callback bound to the
 * stored controller.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.onboarding_presentation.navigation.SignUpConfirmEmailRoute

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToSignUpConfirmEmail(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    navController.navigate(route = SignUpConfirmEmailRoute)
  }
}
