/*
 * Records that login completed, then opens organisation selection for the feature without fetching
 * availability, using a blank GPContact when gp is null.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

internal class CompleteLoginAndSelectOrganisation(
    private val userPreferences: UserPreferences,
    private val navController: NavController,
    private val feature: AlvoriaFeature,
    private val gp: GPContact?
) : () -> Unit {

    override fun invoke() {
        userPreferences.alvoriaLoginCompleted()
        navController.navigate(
            NavRouteAlvoriaSelectOrganisation(
                feature = feature.value,
                fetchAvailability = false,
                gp = gp ?: GPContact()
            )
        ) {
            // Removes entries up to and including SubRouteAlvoriaPasswordLoginComplete, the
            // sub-route the password screen passes to onSuccess, so back does not return to it.
            popUpTo(route = SubRouteAlvoriaPasswordLoginComplete) {
                inclusive = true
            }
        }
    }
}
