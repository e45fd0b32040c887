/*
 * Records an analytics event when the user views an attachment in a GP message conversation,
 * tagging its kind and the organisation id.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackMessageGpAttachmentViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Each call sends one event straight to the tracker, and the organisation id goes in as a Long
     * rather than text.
     */
    operator fun invoke(
        isImage: Boolean,
        organisationId: Long
    ) {
        // Every non-image attachment is reported as "doc".
        eventTracker.track(
            NamedEvent(
                "message-gp-attachment-viewed",
                mapOf(
                    "type" to if (isImage) "image" else "doc",
                    "alvoria-organisation-id" to organisationId
                ),
            ),
        )
    }
}
