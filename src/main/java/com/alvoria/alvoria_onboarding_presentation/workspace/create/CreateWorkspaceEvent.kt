/*
 * User actions on the create-workspace screen, as one sealed type so a when over it is exhaustive;
 * form updates and creation both carry the current name, description and speciality.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create

import com.alvoria.alvoria_user_domain.model.user.Speciality

sealed class CreateWorkspaceEvent {
    data object OnDismissErrorAlert : CreateWorkspaceEvent()

    data class OnFormUpdated(
        val name: String,
        val description: String,
        val speciality: Speciality,
    ) : CreateWorkspaceEvent()

    data class OnCreateWorkspace(
        val name: String,
        val description: String,
        val speciality: Speciality,
    ) : CreateWorkspaceEvent()
}
