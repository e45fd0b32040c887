/*
 * Sends the bare recent-updated analytics event once per invocation.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackRecentItemTypesChangedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Emits the same "recent-updated" event as TrackRecentItemsChangedUseCase.
        eventTracker.track(NamedEvent("recent-updated"))
    }
}
