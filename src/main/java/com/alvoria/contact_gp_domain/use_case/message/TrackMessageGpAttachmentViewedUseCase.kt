package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpAttachmentViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        isImage: Boolean,
        organisationId: Long
    ) {
        // Every non-image attachment is reported as "doc". The event is also flagged as an audit
        // event from a clinician.
        eventTracker.track(
            eventName = "message-gp-attachment-viewed",
            eventProps = mapOf(
                "type" to if (isImage) "image" else "doc",
                "alvoria-organisation-id" to organisationId
            ),
            trackAuditEvent = true,
            fromClinician = true
        )
    }
}
