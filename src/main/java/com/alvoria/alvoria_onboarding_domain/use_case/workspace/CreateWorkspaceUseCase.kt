/*
 * Creates a workspace through the user repository and records a WorkspaceCreated analytics event
 * for both outcomes, then returns the repository's Result unchanged to the caller.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class CreateWorkspaceUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker
) {
    /**
     * All six arguments go to the repository as given; only description, isRecommended and
     * isExample also feed the event.
     */
    suspend operator fun invoke(
        name: String,
        description: String,
        isExample: Boolean,
        isRecommended: Boolean,
        odsCode: String,
        specialityId: Long
    ): Result<UserOrganisation> = userRepository.createWorkspace(
        name = name,
        description = description,
        isExample = isExample,
        isRecommended = isRecommended,
        odsCode = odsCode,
        specialityId = specialityId
    ).onSuccess {
        eventTracker.track(
            Analytic.WorkspaceCreated(
                withDescription = description.isNotBlank(),
                isRecommended = isRecommended,
                isExample = isExample
            )
        )
    }.onFailure {
        eventTracker.track(
            Analytic.WorkspaceCreated(
                hasError = true,
                withDescription = description.isNotBlank(),
                isRecommended = isRecommended,
                isExample = isExample,
                errorReason = it.localizedMessage
            )
        )
    }
}
