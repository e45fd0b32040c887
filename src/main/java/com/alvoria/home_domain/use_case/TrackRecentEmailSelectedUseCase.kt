package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentEmailSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(index: Int) {
        // index is passed through unchanged as a property; flushed, without user properties.
        eventTracker.track(
            eventName = "recent-email-tapped",
            properties = mapOf("number type" to "email", "index" to index),
            flush = true,
            includeUserProperties = false
        )
    }
}
