/*
 * Chooses how the flow ends once an organisation has been set up, based on the onboarding feature.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

internal class OrganisationSelectCompleteHandler(
    private val feature: AlvoriaFeature,
    private val navController: NavController,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // MESSAGE_GP and PATIENT_SEARCH show the in-graph completion screen; every other feature
        // calls onComplete and leaves straight away.
        if (feature == AlvoriaFeature.MESSAGE_GP ||
            feature == AlvoriaFeature.PATIENT_SEARCH
        ) {
            navController.navigate(SubRouteOrgSelectAlvoriaSelectOrganisationComplete)
        } else {
            onComplete()
        }
    }
}
