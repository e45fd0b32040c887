/*
 * Records an analytics event when the patient mismatch error is shown, tagged with the
 * organisation id.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientMismatchErrorShownUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Each call sends one event, and repeated calls are not deduplicated here.
     */
    operator fun invoke(organisationId: Long) {
        // Sends only the organisation id, like the other events.
        eventTracker.track(NamedEvent("patient-gp-mismatch-error-shown", mapOf("alvoria-organisation-id" to organisationId)))
    }
}
