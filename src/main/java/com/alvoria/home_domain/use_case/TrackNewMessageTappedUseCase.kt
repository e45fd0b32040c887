/*
 * Records a new-message tap as an analytics event on every invocation, with no check for repeats.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNewMessageTappedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Sent by name only, with no properties.
        eventTracker.track(NamedEvent("new_message_tapped"))
    }
}
