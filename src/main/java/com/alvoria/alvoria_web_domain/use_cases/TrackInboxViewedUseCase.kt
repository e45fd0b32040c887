/*
 * Sends one fixed named event to the injected tracker each time the use case is called as a
 * function.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

data class TrackInboxViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Logs the "inbox" event by name.
        eventTracker.track(NamedEvent("inbox"))
    }
}
