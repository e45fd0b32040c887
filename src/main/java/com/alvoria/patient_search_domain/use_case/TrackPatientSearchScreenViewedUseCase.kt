/*
 * Records a view of the patient search screen as an analytics event carrying the flow name and
 * organisation id.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientSearchScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(flow: String, organisationId: Long) {
        // The flow string is passed through unchanged, so callers decide which flow label is
        // reported.
        eventTracker.track(
            NamedEvent(
                "patient-search-viewed",
                mapOf(
                    "flow" to flow,
                    "alvoria-organisation-id" to organisationId
                ),
            ),
        )
    }
}
