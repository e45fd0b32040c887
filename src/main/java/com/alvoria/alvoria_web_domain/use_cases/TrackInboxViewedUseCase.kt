package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.repository.EventTracker

data class TrackInboxViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Logs the "inbox" event marked sensitive, with redactions requested.
        eventTracker.track(
            name = "inbox",
            sensitive = true,
            redactions = true,
        )
    }
}
