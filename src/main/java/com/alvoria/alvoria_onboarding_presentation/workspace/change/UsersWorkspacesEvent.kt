/*
 * Two events: choosing a workspace, which carries the chosen UserOrganisation, and dismissing the
 * alert, which carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import com.alvoria.alvoria_user_domain.model.user.UserOrganisation

sealed class UsersWorkspacesEvent {
    data class OnChangeWorkspace(
        val workspace: UserOrganisation,
    ) : UsersWorkspacesEvent()

    data object OnDismissAlert : UsersWorkspacesEvent()
}
