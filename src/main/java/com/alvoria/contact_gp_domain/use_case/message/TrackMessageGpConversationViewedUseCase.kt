package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpConversationViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        fromReply: Boolean,
        organisationId: Long
    ) {
        // Recorded as a clinician audit event; from-reply is sent as a Boolean value, not as text.
        eventTracker.track(
            eventName = "message-gp-conversation-viewed",
            eventProps = mapOf(
                "from-reply" to fromReply,
                "alvoria-organisation-id" to organisationId
            ),
            trackAuditEvent = true,
            fromClinician = true
        )
    }
}
