/*
 * Records one named analytics event through the injected tracker when access to a closed hospital
 * is requested.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAccessRequestedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        hospitalName: String,
        hospitalId: Long
    ) {
        // Uses the same property keys as TrackAccessGrantedUseCase.
        eventTracker.track(NamedEvent("Request closed hospital access", mapOf(
                "hospitalId" to hospitalId,
                "hospital" to hospitalName
            )))
    }
}
