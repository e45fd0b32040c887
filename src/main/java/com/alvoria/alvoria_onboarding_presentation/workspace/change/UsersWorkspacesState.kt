/*
 * Immutable state with the workspace list, whether to show the join option, a loading flag and an
 * optional error alert; only workspaces and displayJoinWorkspace lack defaults.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import com.alvoria.alvoria_onboarding_domain.model.UsersWorkspaceItem
import com.alvoria.core_domain.domain.model.error.AlertData

data class UsersWorkspacesState(
    val isLoading: Boolean = false,
    val workspaces: List<UsersWorkspaceItem>,
    val displayJoinWorkspace: Boolean,
    val errorAlert: AlertData? = null
)
