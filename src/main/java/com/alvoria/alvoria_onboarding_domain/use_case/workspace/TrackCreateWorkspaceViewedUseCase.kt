/*
 * Reports a create-workspace screen view to the event tracker, with the caller's two flags and the
 * logged-in user's active workspace id.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero

class TrackCreateWorkspaceViewedUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker
) {
    operator fun invoke(isExample: Boolean, isRecommended: Boolean) {
        // The id chain is null when nobody is logged in or no workspace is active, and orZero
        // handles that case.
        eventTracker.track(NamedEvent("alvoria-create-workspace-viewed", mapOf(
                "alvoria-organisation-id" to userRepository.loggedInUser()?.activeWorkspace?.id.orZero(),
                "is-example" to isExample,
                "is-recommended" to isRecommended
            )))
    }
}
