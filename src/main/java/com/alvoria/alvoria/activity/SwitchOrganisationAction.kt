/*
 * Closes the workspace switcher, then navigates to the switch-organisation route built with false;
 * the flag is cleared before navigating, as in the join action.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteSwitchOrganisation

internal class SwitchOrganisationAction(
    private val navController: NavHostController,
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = false
        navController.navigate(NavRouteSwitchOrganisation(false))
    }
}
