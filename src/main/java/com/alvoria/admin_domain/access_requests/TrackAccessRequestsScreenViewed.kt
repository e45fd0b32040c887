package com.alvoria.admin_domain.access_requests

import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Both flags are fixed, so every call sends an identical access-requests view event.
 */
class TrackAccessRequestsScreenViewed(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(
            name = AnalyticEvent.TAM_ACCESS_REQUESTS_VIEWED,
            contactDetails = true,
            hasAccessToMilestoneOne = false
        )
    }
}
