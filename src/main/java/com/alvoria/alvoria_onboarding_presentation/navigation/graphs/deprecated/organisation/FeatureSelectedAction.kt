/*
 * Decides where to go once a feature choice is confirmed: MESSAGE_GP and PATIENT_SEARCH go on to
 * the select-organisation-complete sub-route, and every other feature returns control through
 * onComplete.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

internal class FeatureSelectedAction(
    private val feature: AlvoriaFeature,
    private val navController: NavController,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (feature == AlvoriaFeature.MESSAGE_GP ||
            feature == AlvoriaFeature.PATIENT_SEARCH
        ) {
            navController
                .navigate(SubRouteOrgSelectAlvoriaSelectOrganisationComplete)
        } else {
            onComplete()
        }
    }
}
