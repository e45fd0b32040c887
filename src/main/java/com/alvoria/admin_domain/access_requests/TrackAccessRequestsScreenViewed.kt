/*
 * Wraps TAM_ACCESS_REQUESTS_VIEWED, the string wam-access-requests-viewed, in NamedEvent and hands
 * it to the injected EventTracker, keeping no state between calls.
 */
package com.alvoria.admin_domain.access_requests

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Every call sends an identical access-requests view event.
 */
class TrackAccessRequestsScreenViewed(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.TAM_ACCESS_REQUESTS_VIEWED))
    }
}
