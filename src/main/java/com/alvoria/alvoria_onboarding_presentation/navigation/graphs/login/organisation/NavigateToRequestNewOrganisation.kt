/*
 * Callable action that pushes the SubRouteOrgSelectRequestedNewOrganisation route onto the given
 * controller when invoked.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController

internal class NavigateToRequestNewOrganisation(private val navController: NavController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(SubRouteOrgSelectRequestedNewOrganisation)
    }
}
