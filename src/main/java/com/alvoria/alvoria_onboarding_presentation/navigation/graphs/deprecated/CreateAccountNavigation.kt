/*
 * Picks the next screen after an account is created, based on the feature string in the route
 * arguments. The class implements () -> Unit, so an instance can be passed as a no-argument
 * callback. Both branches remove the NHS splash destination and everything above it from the back
 * stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

internal class CreateAccountNavigation(
    private val args: NavRouteCreateAccount,
    private val navController: NavController,
    private val gp: GPContact?,
) : () -> Unit {
    override operator fun invoke() {
        // Checks the raw value strings of the enum. MESSAGE_GP and PATIENT_SEARCH skip
        // organisation selection and go straight to completion.
        if (args.feature == AlvoriaFeature.MESSAGE_GP.value || args.feature == AlvoriaFeature.PATIENT_SEARCH.value) {
            navController.navigate(
                route = AlvoriaCreateAccountCompleteRoute,
                PopUpToNhsSplashOptions(),
            )
        } else {
            // Every other feature goes to organisation selection. A null gp becomes a default
            // GPContact(), so the route always carries a contact, and auth0SignUp is always false.
            navController.navigate(
                route = NavRouteAlvoriaSelectOrganisation(
                    feature = args.feature,
                    auth0SignUp = false,
                    gpContact = gp ?: GPContact(),
                ),
                PopUpToNhsSplashOptions(),
            )
        }
    }
}
