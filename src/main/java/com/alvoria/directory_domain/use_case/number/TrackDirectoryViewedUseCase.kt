/*
 * Sends a DirectoryViewed analytics event of type HOSPITAL, carrying the favourite hospital's id.
 * It returns whatever EventTracker.track returns.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryViewed.DirectoryType.HOSPITAL
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class TrackDirectoryViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(hospital: FavouriteHospital) = eventTracker.track(
        Analytic.DirectoryViewed(
            directoryType = HOSPITAL,
            hospitalId = hospital.id
        )
    )
}
