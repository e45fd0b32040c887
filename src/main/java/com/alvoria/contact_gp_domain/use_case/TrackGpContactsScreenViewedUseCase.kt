/*
 * Records a GP directory view analytics event tagged with the logged-in user's current hospital.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackGpContactsScreenViewedUseCase(
    private val eventTracker: EventTracker,
    private val switchUser: LoggedInUserRepository,
) {
    operator fun invoke() {
        val hospital: FavouriteHospital? = switchUser.currentHospital()

        // With no current hospital the id is null, and orZero is applied to it before sending, so
        // the event is still tracked.
        eventTracker.track(
            Analytic.DirectoryViewed(
                directoryType = Analytic.DirectoryViewed.DirectoryType.GP,
                hospitalId = hospital?.id.orZero(),
            ),
        )
    }
}
