/*
 * Sends one event to the injected EventTracker with a single property, the given
 * FavouriteHospital's directoryEnabled value, passed through unchanged and rebuilt into a new map
 * per call.
 */
package com.alvoria.directory_domain.use_case.favourites

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class TrackFavouritesViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(hospital: FavouriteHospital) =
        eventTracker.track(NamedEvent("Favourites", mapOf(
                    "is-directory-enabled" to hospital.directoryEnabled,
                )))
}
