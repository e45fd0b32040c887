/*
 * Callback that pushes the search all organisations destination on top of the current screen, so
 * going back returns to that screen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

internal class SearchAllOrganisationsHandler(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SubRouteOrgSelectAlvoriaSearchAllOrganisations)
    }
}
