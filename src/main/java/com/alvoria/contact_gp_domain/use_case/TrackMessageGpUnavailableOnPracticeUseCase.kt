package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpUnavailableOnPracticeUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * One-argument track call: no properties and no flags are passed.
     */
    operator fun invoke() {
        eventTracker.track("message-gp-unavailable-gp")
    }
}
