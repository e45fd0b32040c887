/*
 * Records a tap on an email in the recent list, tagging the event with number type "email" and the
 * tapped position.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentEmailSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(index: Int) {
        // index is passed through unchanged as a property.
        eventTracker.track(NamedEvent("recent-email-tapped", mapOf("number type" to "email", "index" to index)))
    }
}
