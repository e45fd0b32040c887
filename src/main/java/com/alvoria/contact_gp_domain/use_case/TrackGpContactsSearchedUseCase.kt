package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpContactsSearchedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends contact-gp-searched with no properties and both flags true.
     */
    operator fun invoke() {
        eventTracker.track("contact-gp-searched", true, true)
    }
}
