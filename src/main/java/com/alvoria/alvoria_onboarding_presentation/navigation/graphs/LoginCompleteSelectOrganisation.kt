/*
 * Records the alvoria login as completed, then opens organisation selection with
 * organisationSupported true. LoginCompleteNavOptions pops up to and including the complete
 * destination, so this screen does not stay beneath selection.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Marks the alvoria login complete and opens organisation selection, popping the
 * back stack up to the complete destination.
 */
internal class LoginCompleteSelectOrganisation(
    private val userPreferences: UserPreferences,
    private val navController: NavController,
    private val feature: AlvoriaFeature,
    private val gp: GPContact?,
) : () -> Unit {
    override fun invoke() {
        // Stored before navigating, so completion is recorded before the new destination opens.
        userPreferences.alvoriaLoginCompleted()
        // A null gp is sent as a default GPContact(), so the route always receives a gp.
        navController.navigate(
            NavRouteAlvoriaSelectOrganisation(
                feature = feature.value,
                organisationSupported = true,
                gp = gp ?: GPContact(),
            ),
            LoginCompleteNavOptions,
        )
    }
}
