/*
 * Callable action that goes back one level through the controller's navigateUp when invoked.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import androidx.navigation.NavController

internal class NavigateUpFromRequestNewOrganisation(private val navController: NavController) :
    () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
