/*
 * Shows the no-organisation login complete splash screen, with its feature and GP taken from the
 * password login route lower on the back stack, not from its own entry. It then passes both to the
 * completion action next to a back handler.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteNoOrganisationSplashScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Navigation composable for the "No Organisation" completion screen.
 */
internal class AlvoriaLoginCompleteDestination(
    private val navController: NavController,
    private val userPreferences: UserPreferences
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The arguments belong to the password login route further down the back stack
        val args = remember(entry) {
            // getBackStackEntry throws if no password login entry is on the back stack, so this
            // screen can only be reached from inside that flow.
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                .toRoute<NavRouteAlvoriaPasswordLogin>()
        }

        val feature = remember { AlvoriaFeature.route(args.feature) }
        // An id of zero or below means no GP was chosen, so id 0 becomes null for the completion
        // action.
        val gp = remember { args.gp.takeIf { it.id > 0 } }

        AlvoriaLoginCompleteNoOrganisationSplashScreen(
            onBack = NavigateUpFromLoginCompleteSplash(navController),
            onAction = NoOrganisationLoginCompletionAction(
                userPreferences = userPreferences,
                navController = navController,
                feature = feature,
                gp = gp,
            )
        )
    }
}
