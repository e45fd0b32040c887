/*
 * Sends one WorkspaceSelectViewed analytics event through the event tracker each time the use case
 * is invoked.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackJoinWorkspaceViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(Analytic.WorkspaceSelectViewed())
    }
}
