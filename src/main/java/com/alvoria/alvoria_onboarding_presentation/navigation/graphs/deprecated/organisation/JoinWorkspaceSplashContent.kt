/*
 * Composable content for the join-workspace splash destination: it decodes the splash route's
 * arguments from the back stack and shows JoinWorkspaceSplashScreen, whose action opens the
 * join-workspace route for the same organisation.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.workspace.splash.JoinWorkspaceSplashScreen

internal class JoinWorkspaceSplashContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Decodes the route arguments from the matching entry on the back stack
        val data =
            remember(entry) {
                navController
                    .getBackStackEntry<SubRouteOrgSelectAlvoriaJoinWorkspaceSplash>()
                    .toRoute<SubRouteOrgSelectAlvoriaJoinWorkspaceSplash>()
            }
        // This remember has no key, so it keeps the organisation from the first composition even
        // if data is recomputed for a new entry.
        val org = remember { data.selectedOrganisation }

        // The splash screen is skipped entirely when no ViewModelStoreOwner is provided.
        LocalViewModelStoreOwner.current?.let {
            JoinWorkspaceSplashScreen(
                NavigateToJoinWorkspace(navController, org),
            )
        }
    }
}
