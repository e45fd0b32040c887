/*
 * Records the alvoria login as completed, then opens organisation selection with
 * organisationSupported false. NoOrganisationNavOptions pops up to and including the
 * no-organisation destination, so that screen does not stay beneath selection.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Marks the alvoria login complete and opens organisation selection from the
 * no-organisation screen.
 */
internal class NoOrganisationSelectOrganisation(
    private val userPreferences: UserPreferences,
    private val navController: NavController,
    private val feature: AlvoriaFeature,
    private val gp: GPContact?,
) : () -> Unit {
    override fun invoke() {
        userPreferences.alvoriaLoginCompleted()
        // A null gp is sent as a default GPContact(). Only organisationSupported and the nav
        // options differ from LoginCompleteSelectOrganisation.
        navController.navigate(
            NavRouteAlvoriaSelectOrganisation(
                feature = feature.value,
                organisationSupported = false,
                gp = gp ?: GPContact(),
            ),
            NoOrganisationNavOptions,
        )
    }
}
