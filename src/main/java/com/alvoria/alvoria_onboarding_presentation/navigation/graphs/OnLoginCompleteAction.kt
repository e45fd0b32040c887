/*
 * Decides where a finished login goes, packaged as a () -> Unit callback. A returning user goes
 * straight to onSuccess, with the login route as the pop target. A first-time user is flagged as
 * logged in and sent to the complete screen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

class OnLoginCompleteAction(
    private val userPreferences: UserPreferences,
    private val onSuccess: (GPContact, AlvoriaFeature, Any) -> Unit,
    private val gp: GPContact,
    private val feature: AlvoriaFeature,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        if (userPreferences.completedAlvoriaLogin()) {
            onSuccess(
                gp,
                feature,
                SubRouteAlvoriaPasswordLoginLogin
            )
        } else {
            // This is the first time they are logging in, so make them
            // navigate through the setup
            userPreferences.alvoriaLoginCompleted()
            // The flag is set before navigating, so the next run of this action takes the
            // onSuccess branch.
            navController.navigate(
                route = SubRouteAlvoriaPasswordLoginComplete
            ) {
                // Popping inclusively removes the login entry, so going back from the complete
                // screen does not return to login.
                popUpTo(SubRouteAlvoriaPasswordLoginLogin) {
                    inclusive = true
                }
            }
        }
    }
}
