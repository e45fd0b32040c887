/*
 * Reports a switch-workspace screen view to the event tracker, tagged only with the logged-in
 * user's active workspace id.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero

class TrackSwitchWorkspaceViewedUseCase(
    private val eventTracker: EventTracker,
    private val userRepository: UserRepository
) {

    operator fun invoke() {
        // The user is read on each call, so the id reflects the workspace active at that moment.
        eventTracker.track(NamedEvent("alvoria-switch-workspace-viewed", mapOf(
            "alvoria-organisation-id" to userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
        )))
    }
}
