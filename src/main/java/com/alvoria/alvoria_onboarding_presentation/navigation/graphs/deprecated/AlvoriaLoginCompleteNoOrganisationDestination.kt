/*
 * Shows the splash for a finished login that has no organisation. From it the user can go back or
 * move on to organisation selection. Arguments come from the password login entry in the same way
 * as the login-complete destination. Moving on records the login as completed before it navigates.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteNoOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * This destination needs no success callback, because its only forward path is a navigation to
 * organisation selection.
 */
internal class AlvoriaLoginCompleteNoOrganisationDestination(
        private val navController: NavController,
        private val userPreferences: UserPreferences
) : @Composable (
        AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit
) {

    @Composable
    override fun invoke(
            scope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        // Arguments come from the password login route entry on the back stack
        val loginArgs = remember(backStackEntry) {
            // This throws IllegalArgumentException if the password login route is not on the back
            // stack.
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                    .toRoute<NavRouteAlvoriaPasswordLogin>()
        }

        // Both remembered values are computed once and do not follow later changes to loginArgs.
        val feature = remember { AlvoriaFeature.route(routeKey = loginArgs.feature) }
        // A GP contact without a positive id counts as absent
        val gpSurgeryContact = remember { if (loginArgs.gp.id > 0) loginArgs.gp else null }

        // When the contact is absent, a default GPContact() is sent in its place, because the
        // selection route takes a non-null contact.
        AlvoriaLoginCompleteNoOrganisationSplashScreen(
                onNavigateUp = { navController.navigateUp() },
                onOrganisation = {
                    userPreferences.alvoriaLoginCompleted()
                    navController.navigate(
                            NavRouteAlvoriaSelectOrganisation(
                                    feature = feature.value,
                                    canSwitchBackToParent = false,
                                    gpSurgeryContact = gpSurgeryContact ?: GPContact()
                            )
                    ) {
                        // Popping inclusively removes this splash and any entries above it, so
                        // going back from organisation selection skips it.
                        popUpTo(SubRouteAlvoriaPasswordLoginCompleteNoOrganisation) {
                            inclusive = true
                        }
                    }
                }
        )
    }
}
