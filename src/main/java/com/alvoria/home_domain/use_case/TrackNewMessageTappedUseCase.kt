package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackNewMessageTappedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Flushed immediately and sent with user properties, unlike the recent-item events.
        eventTracker.track("new_message_tapped", flush = true, includeUserProperties = true)
    }
}
