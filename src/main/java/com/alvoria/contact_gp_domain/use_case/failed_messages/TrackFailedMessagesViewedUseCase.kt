/*
 * Records an analytics event when failed messages are viewed, attaching the given count under the
 * "messages" key.
 */
package com.alvoria.contact_gp_domain.use_case.failed_messages

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackFailedMessagesViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(messageCount: Int) {
        eventTracker.track(NamedEvent("failed-messages-viewed", mapOf("messages" to messageCount)))
    }
}
