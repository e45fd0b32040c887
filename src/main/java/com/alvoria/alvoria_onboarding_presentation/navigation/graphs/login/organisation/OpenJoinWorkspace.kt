/*
 * Navigates to the join-workspace sub-route for one fixed organisation, as a no-argument callable
 * that can be passed wherever a click handler is expected.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

internal class OpenJoinWorkspace(
    private val navController: NavController,
    private val org: SelectedOrganisation,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route =
                SubRouteOrgSelectJoinWorkspace(
                    organisation = org,
                ),
        )
    }
}
