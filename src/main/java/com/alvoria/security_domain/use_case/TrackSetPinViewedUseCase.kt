package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackSetPinViewedUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke() {
        // The two flags are passed by position; EventTracker.track defines their meaning.
        eventTracker.track("teamspace-securityPin-viewed", true, false)
    }
}
