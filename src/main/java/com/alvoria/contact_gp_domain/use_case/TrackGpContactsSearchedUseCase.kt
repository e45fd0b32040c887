/*
 * Records that the user searched GP contacts, sending one bare named event through the tracker
 * each time it is invoked.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpContactsSearchedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends contact-gp-searched with no properties.
     */
    operator fun invoke() {
        eventTracker.track(NamedEvent("contact-gp-searched"))
    }
}
