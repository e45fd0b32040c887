/*
 * Sends one analytics event named "Dialer" through the injected EventTracker each time it is
 * invoked, carrying the given FavouriteHospital's directory flag as its only parameter.
 */
package com.alvoria.quick_dial_domain

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class TrackQuickDialerViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(hospital: FavouriteHospital) {
        // Records whether the hospital's directory is enabled.
        eventTracker.track(NamedEvent("Dialer", mapOf(
                    "is-directory-enabled" to hospital.directoryEnabled,
                )))
    }
}
