/*
 * Shows the join-workspace splash screen and hands it a navigation action bound to the controller
 * and to the organisation decoded from the splash sub-route on the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.workspace.splash.JoinWorkspaceSplashScreen

internal class OrganisationSelectSplashDestination(
  private val navController: NavController,
) {

  @Composable
  operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
    // Route arguments are read from the route's own entry on the controller's back stack.
    val route = remember(it) {
      navController.getBackStackEntry<SubRouteOrgSelectJoinWorkspaceSplash>()
        .toRoute<SubRouteOrgSelectJoinWorkspaceSplash>()
    }
    // Unlike route, this remember has no key, so it keeps the first organisation it sees while
    // this composable stays in the composition.
    val organisation = remember {
      route.selectedOrganisation
    }
    JoinWorkspaceSplashScreen(
      navigate = SplashOrganisationAction(
        navController = navController,
        organisation = organisation,
      ),
    )
  }
}
