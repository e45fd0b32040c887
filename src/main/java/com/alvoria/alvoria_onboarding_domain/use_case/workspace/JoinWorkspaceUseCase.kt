/*
 * Joins a workspace by id through the user repository and logs one workspace-selected event on
 * either outcome, then returns the repository's Result unchanged.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class JoinWorkspaceUseCase(
    private val repository: UserRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(workspaceId: Long) = repository.joinWorkspace(workspaceId).onSuccess {
        eventTracker.track(Analytic.WorkspaceSelected(isRecommended = false))
    }.onFailure {
        // The failure event differs only by hasError; both events flag the choice as not
        // recommended.
        eventTracker.track(Analytic.WorkspaceSelected(hasError = true, isRecommended = false))
    }
}
