/*
 * Records an analytics event when a GP message conversation is viewed, noting whether it was
 * opened from a reply and for which organisation.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpConversationViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Fires once per call with no deduplication, so callers decide how often a view is reported.
     */
    operator fun invoke(
        fromReply: Boolean,
        organisationId: Long
    ) {
        // from-reply is sent as a Boolean value, not as text.
        eventTracker.track(
            NamedEvent(
                "message-gp-conversation-viewed",
                mapOf(
                    "from-reply" to fromReply,
                    "alvoria-organisation-id" to organisationId
                ),
            ),
        )
    }
}
