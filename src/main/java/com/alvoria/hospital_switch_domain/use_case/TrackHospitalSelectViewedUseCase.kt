/*
 * Chooses between two property-less analytics events based on how hospital selection was reached.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackHospitalSelectViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        geoLocation: Boolean
    ) : Unit = when(geoLocation) {
            // true sends geo_location and false sends advanced_search; neither carries properties.
            true ->  eventTracker.track(NamedEvent("geo_location"))
            else ->  eventTracker.track(NamedEvent("advanced_search"))
        }
}
