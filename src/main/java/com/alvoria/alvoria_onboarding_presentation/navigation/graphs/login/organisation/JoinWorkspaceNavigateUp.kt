/*
 * Backs the join-workspace back action with the controller's up navigation, the same call that
 * dismiss makes.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController

internal class JoinWorkspaceNavigateUp(
  private val navController: NavController,
) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
