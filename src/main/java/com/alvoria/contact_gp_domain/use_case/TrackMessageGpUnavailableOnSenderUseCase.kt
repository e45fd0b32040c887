/*
 * Records the sender case of message-GP-unavailable; each call sends one property-less named event
 * to the tracker.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpUnavailableOnSenderUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(NamedEvent("message-gp-unavailable-sender"))
    }
}
