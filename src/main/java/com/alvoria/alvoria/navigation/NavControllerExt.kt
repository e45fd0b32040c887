/*
 * Extension helpers that wrap NavController navigation with back-stack rules: a plain move to an
 * event's route, two switches between the landing and tab graphs that drop the old graph entirely,
 * and tab switching that saves and restores each tab's state.
 */
package com.alvoria.alvoria.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.graph.NavRouteTab
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.navigation.NavRoute
import com.alvoria.onboarding_presentation.navigation.LandingRoute

internal fun NavController.navigate(event: UIEvent.Navigate) {
  navigate(route = event.route)
}

internal fun NavHostController.clearOnboardingStackAndNavigateToHome() = navigate(
  route = NavRouteTab.route,
) {
  // Inclusive removes the landing entry too, so back from the tabs cannot return to onboarding;
  // launchSingleTop avoids stacking a second copy.
  popUpTo(LandingRoute.route) {
    inclusive = true
  }
  launchSingleTop = true
}

internal fun NavHostController.clearLoggedInStackAndNavigateToLanding() = navigate(
  route = LandingRoute.route,
) {
  popUpTo(NavRouteTab.route) {
    inclusive = true
  }
  launchSingleTop = true
}

internal fun NavHostController.navigateToTab(route: NavRoute) {
  navigate(route = route.route) {
    // Pops back to the tab host but keeps it, saving the popped tab's state so restoreState brings
    // it back when that tab is chosen again.
    popUpTo(NavRouteTab.route) {
      saveState = true
    }
    launchSingleTop = true
    restoreState = true
  }
}
