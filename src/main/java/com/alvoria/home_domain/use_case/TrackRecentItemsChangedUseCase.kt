/*
 * Sends the recent-updated event on every call, and TrackRecentItemTypesChangedUseCase sends an
 * identical one, so analytics cannot tell the two apart.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentItemsChangedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Sent without extra properties.
        eventTracker.track(NamedEvent("recent-updated"))
    }
}
