package com.alvoria.contact_gp_domain.use_case.failed_messages

import com.alvoria.analytics_domain.repository.EventTracker

class TrackFailedMessageRetriedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        // Sends no extra properties, and flags the event for both BI and the materialized view.
        eventTracker.track("retry-failed-message", includeInBi = true, includeInMaterializedView = true)
    }
}
