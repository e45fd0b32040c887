package com.alvoria.patient_search_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientMismatchErrorShownUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(organisationId: Long) {
        // Sends only the organisation id, with the same two flags as the other events.
        eventTracker.track(
            "patient-gp-mismatch-error-shown",
            mapOf("alvoria-organisation-id" to organisationId),
            true,
            true
        )
    }
}
