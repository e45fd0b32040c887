/*
 * Records the message-GP-unavailable event for the practice case; each call sends one event
 * through the injected tracker.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpUnavailableOnPracticeUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sent by name only, with no properties.
     */
    operator fun invoke() {
        eventTracker.track(NamedEvent("message-gp-unavailable-gp"))
    }
}
