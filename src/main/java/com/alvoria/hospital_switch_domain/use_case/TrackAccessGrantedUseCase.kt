/*
 * Records one named analytics event through the injected tracker when closed-hospital access is
 * granted.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAccessGrantedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        hospitalName: String,
        hospitalId: Long
    ) {
        // The hospital id goes under hospitalId and the name under hospital.
        eventTracker.track(NamedEvent("Joined closed hospital", mapOf(
                "hospitalId" to hospitalId,
                "hospital" to hospitalName
            )))
    }
}
