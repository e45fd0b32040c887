package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentItemsChangedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Flushed at once and sent without user properties or extra properties.
        eventTracker.track(
            eventName = "recent-updated",
            flush = true,
            includeUserProperties = false
        )
    }
}
