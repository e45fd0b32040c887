/*
 * Records a tap on a recent GP contact, sending its index and a number type property.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentGpContactSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(index: Int) {
        // The number type here is "email", the same value the recent-email event sends.
        eventTracker.track(NamedEvent("recent-gp-contact-tapped", mapOf("number type" to "email", "index" to index)))
    }
}
