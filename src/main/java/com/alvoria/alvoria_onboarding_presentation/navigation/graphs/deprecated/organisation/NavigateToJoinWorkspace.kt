/*
 * Zero-argument callback that opens the join-workspace sub-route for the organisation captured at
 * construction; the splash screen uses it as its continue action.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

internal class NavigateToJoinWorkspace(
    private val navController: NavController,
    private val org: SelectedOrganisation,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            SubRouteOrgSelectAlvoriaJoinWorkspace(
                org,
            ),
        )
    }
}
