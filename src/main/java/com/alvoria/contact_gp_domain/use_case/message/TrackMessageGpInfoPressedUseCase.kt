package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpInfoPressedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        fromReply: Boolean,
        organisationId: Long
    ) {
        // Same props as the conversation-viewed event, so only the event name tells them apart.
        eventTracker.track(
            NamedEvent(
                "message-gp-practice-info-pressed",
                mapOf(
                    "from-reply" to fromReply,
                    "alvoria-organisation-id" to organisationId
                ),
            ),
        )
    }
}
