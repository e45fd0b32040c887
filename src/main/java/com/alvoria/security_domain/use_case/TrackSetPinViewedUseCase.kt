/*
 * Sends one fixed-name NamedEvent to the EventTracker on each invocation, recording a view of the
 * security PIN screen.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSetPinViewedUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke() {
        eventTracker.track(NamedEvent("teamspace-securityPin-viewed"))
    }
}
