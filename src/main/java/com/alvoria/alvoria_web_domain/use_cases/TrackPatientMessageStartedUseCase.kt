package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientMessageStartedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Uses the same sensitive and redaction flags as the inbox event.
        eventTracker.track(
            name = "message_patient",
            sensitive = true,
            redactions = true,
        )
    }
}
