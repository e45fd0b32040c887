/*
 * Signals a join-workspace screen sends to its handler, sealed so a when over them must cover all
 * four cases.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import com.alvoria.alvoria_onboarding_domain.model.JoinWorkspaceItem
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace

sealed class JoinWorkspaceEvent {
    data class OnWorkspaceSelected(val item: JoinWorkspaceItem) : JoinWorkspaceEvent()

    /**
     * exampleWorkspace may be null.
     */
    data class OnCreateWorkspaceSelected(val exampleWorkspace: ExampleWorkspace?) : JoinWorkspaceEvent()

    data object OnDismissErrorAlert : JoinWorkspaceEvent()

    data object OnScreenResumed : JoinWorkspaceEvent()
}
