/*
 * Closes the workspace switcher and then navigates to the join-new-workspace route, so the modal
 * sheet flag is already false when the new destination opens.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteJoinNewWorkspace

internal class JoinNewWorkspaceAction(
    private val navController: NavHostController,
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isWorkspaceSwitcherOpen.value = false
        navController.navigate(
            NavRouteJoinNewWorkspace
        )
    }
}
