/*
 * Routes onward after a retried account creation, with the same rules as CreateAccountNavigation.
 * The feature string from the route arguments decides whether the user goes to completion or to
 * organisation selection. Each navigation pops up to and including the NHS splash screen. Because
 * the class implements () -> Unit, a retry handler can call it directly.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

internal class CreateAccountNavigationRetry(
    private val args: NavRouteCreateAccount,
    private val navController: NavController,
    private val gp: GPContact?,
) : () -> Unit {
    override operator fun invoke() {
        // Only these two feature values lead to the completion route. Any other string, including
        // an unknown one, falls through to organisation selection.
        if (args.feature == AlvoriaFeature.MESSAGE_GP.value || args.feature == AlvoriaFeature.PATIENT_SEARCH.value) {
            navController.navigate(
                route = AlvoriaCreateAccountCompleteRoute,
                builder = PopUpToNhsSplashOptions(),
            )
        } else {
            navController.navigate(
                route = NavRouteAlvoriaSelectOrganisation(
                    feature = args.feature,
                    auth0SignUp = false,
                    gpContact = gp ?: GPContact(),
                ),
                builder = PopUpToNhsSplashOptions(),
            )
        }
    }
}
