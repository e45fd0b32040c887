/*
 * Sends one analytics event for the organisation prompt answer, carrying organisation and hospital
 * details alongside the confirmation flag.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackHospitalSelectOrganisationPromptAcceptedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        didConfirm: Boolean,
        organisationId: String,
        organisationName: String,
        hospitalId: Long,
        hospitalName: String,
        isPrivate: Boolean
    ) {
        // The event name is the same for both answers, and didConfirm goes under
        // organisation-confirmation, so yes and no are told apart only by that property.
        eventTracker.track(NamedEvent("mobile-confirm-organisation-prompt", mapOf(
                "organisation-id" to organisationId,
                "organisation-name" to organisationName,
                "hospitalId" to hospitalId,
                "hospital" to hospitalName,
                "organisation-confirmation" to didConfirm,
            )))
    }
}
