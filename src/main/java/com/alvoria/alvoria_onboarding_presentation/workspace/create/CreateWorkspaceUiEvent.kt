/*
 * One-off events for the screen; Complete carries the result handed back after a workspace is
 * created.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create

import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult

sealed class CreateWorkspaceUiEvent {
    data class Complete(val result: OrganisationSelectResult) : CreateWorkspaceUiEvent()
}
