/*
 * Backs the sign-up flow's up action by popping one destination off the controller's back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController

internal class SignUpNavigateUp(
  private val navController: NavController,
) : () -> Unit {

  override fun invoke() {
    navController.navigateUp()
  }
}
