/*
 * Picks the next destination after the login screen's feature callback, based on the
 * create-account feature argument. Message-GP and patient-search go straight to account
 * completion. Every other feature goes to organisation selection, carrying the feature and the GP.
 * Both routes pop the back stack up to and including the splash route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

internal class CreateAccountFeatureNavigation(
    private val args: NavRouteCreateAccount,
    private val navController: NavController,
    private val gp: GPContact?
) : (Long) -> Unit {

    /**
     * The id argument is ignored; only args and gp decide where to go.
     */
    override fun invoke(id: Long) {
        if (
            args.feature == AlvoriaFeature.MESSAGE_GP.value ||
            args.feature == AlvoriaFeature.PATIENT_SEARCH.value
        ) {
            navController.navigate(
                route = AlvoriaCreateAccountCompleteRoute,
                builder = CompleteAccountPopUpNavigation
            )
        } else {
            // A null GP is sent as a default GPContact, and the second route argument is always
            // false here.
            navController.navigate(
                route = NavRouteAlvoriaSelectOrganisation(
                    args.feature,
                    false,
                    gp ?: GPContact()
                ),
                builder = SplashPopUpNavigation
            )
        }

    }
}
