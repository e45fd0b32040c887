/*
 * Back callback for the create-organisation step; it only navigates up one level through the
 * NavController.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController

internal class OrganisationCreateBack(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
