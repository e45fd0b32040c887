package com.alvoria.quick_dial_domain

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class TrackQuickDialerViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(hospital: FavouriteHospital) {
        // Logged as a navigation event, not an interaction, recording whether the hospital's
        // directory is enabled.
        eventTracker.track(
            eventName = "Dialer",
            params =
                mapOf(
                    "is-directory-enabled" to hospital.directoryEnabled,
                ),
            navigation = true,
            interaction = false,
        )
    }
}
