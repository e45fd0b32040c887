/*
 * One-shot results sent from the join-workspace view model: either joining finished, or the user
 * chose to create a workspace instead.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace

sealed class JoinWorkspaceUiEvent {
    data class Complete(
        val result: OrganisationSelectResult
    ) : JoinWorkspaceUiEvent()

    /**
     * exampleWorkspace is null whenever the triggering screen event carried none.
     */
    data class CreateWorkspace(
        val organisation: SelectedOrganisation,
        val exampleWorkspace: ExampleWorkspace?
    ) : JoinWorkspaceUiEvent()
}
