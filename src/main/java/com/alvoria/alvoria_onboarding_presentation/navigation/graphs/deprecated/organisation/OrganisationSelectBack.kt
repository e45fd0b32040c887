/*
 * Back callback for the organisation-select step; like the create back action, it only navigates
 * up one level.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

internal class OrganisationSelectBack(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
