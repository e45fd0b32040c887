/*
 * Records a named analytics event through the injected event tracker each time a failed-message
 * retry is invoked.
 */
package com.alvoria.contact_gp_domain.use_case.failed_messages

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackFailedMessageRetriedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        // Sends no extra properties.
        eventTracker.track(NamedEvent("retry-failed-message"))
    }
}
