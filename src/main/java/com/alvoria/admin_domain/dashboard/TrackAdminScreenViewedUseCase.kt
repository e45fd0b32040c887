package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Both flags are fixed, so every call sends an identical dashboard view event.
 */
class TrackAdminScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            name = AnalyticEvent.ADMIN_DASHBOARD_VIEWED,
            contactDetails = true,
            hasAccessToMilestoneOne = false
        )
    }
}
