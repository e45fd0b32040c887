/*
 * Invoking builds a NamedEvent from ADMIN_DASHBOARD_VIEWED, the string wam-dashboard-viewed, and
 * passes it to EventTracker.track, with nothing cached between calls.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Every call sends an identical dashboard view event.
 */
class TrackAdminScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.ADMIN_DASHBOARD_VIEWED))
    }
}
