/*
 * Shows the screen that confirms two-factor setup at the end of the password login flow, and
 * decides where the user goes on continue. It reads the feature and the gp contact from the parent
 * route. If login was already completed, it hands the contact, the feature and this sub-route to
 * onSuccess. Otherwise it records completion and moves to the login-complete step, dropping this
 * step from the back stack. System back is consumed.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

class AlvoriaLoginPasswordSetupCompleteDestination(
    private val navController: NavController,
    private val userPreferences: UserPreferences,
    private val onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val parent =
            remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                    .toRoute<NavRouteAlvoriaPasswordLogin>()
            }
        val feature = remember { AlvoriaFeature.route(route = parent.feature) }
        // A gp id of 0 or below means there is no contact, so null is passed on; e.g. id 0 gives
        // null.
        val contact = remember { if (parent.gp.id > 0L) parent.gp else null }

        BackHandler {
            // no going back from here
        }
        TwoFactorAuthSetupCompleteScreen {
            // Checked when the user continues, not when the screen is composed.
            if (userPreferences.completedAlvoriaLogin()) {
                onSuccess(
                    /* contact = */
                    contact,
                    /* sourceFeature = */
                    feature,
                    /* subRoute = */
                    SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete,
                )
            } else {
                // Recorded before navigating, so a later return through this screen takes the
                // onSuccess branch.
                userPreferences.alvoriaLoginCompleted()
                navController.navigate(
                    SubRouteAlvoriaPasswordLoginComplete,
                ) {
                    popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete) {
                        // Inclusive removes this screen too, so back from the login-complete step
                        // does not return here.
                        inclusive = true
                    }
                }
            }
        }
    }
}
