/*
 * Sends a fixed named analytics event through the injected tracker on each call.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * This is a plain class, so instances compare by identity.
 */
class TrackPatientMessageStartedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Sent by name, like the inbox event.
        eventTracker.track(NamedEvent("message_patient"))
    }
}
