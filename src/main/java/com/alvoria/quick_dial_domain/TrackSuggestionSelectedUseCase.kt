/*
 * Sends a single "quick-dial-suggestion" analytics event through the injected EventTracker on
 * every invocation, with nothing passed in.
 */
package com.alvoria.quick_dial_domain

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSuggestionSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Sent with no params.
        eventTracker.track(NamedEvent("quick-dial-suggestion"))
    }
}
