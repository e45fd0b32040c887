/*
 * Forwards a screen's navigation event to the controller, which goes to whatever route the event
 * carries.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController
import com.alvoria.core_domain.domain.navigation.UIEvent

internal class JoinWorkspaceNavigate(
  private val navController: NavController,
) : (UIEvent.Navigate) -> Unit {
  override fun invoke(it: UIEvent.Navigate) {
    navController.navigate(route = it.route)
  }
}
