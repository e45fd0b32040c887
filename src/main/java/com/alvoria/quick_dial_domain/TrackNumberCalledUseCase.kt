/*
 * Records one analytics event each time a number is called from quick dial, tagged as a hospital
 * extension call.
 */
package com.alvoria.quick_dial_domain

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackNumberCalledUseCase(private val eventTracker: EventTracker, private val switchUser: LoggedInUserRepository) {
    operator fun invoke() {
        eventTracker.track(
            Analytic.DirectoryContactCallMade(
                contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION,
                directoryHospitalId = switchUser.currentHospital()?.id.orZero(),
                odsCode = switchUser.currentWorkspace()?.organisation?.ods.orEmpty(),
                directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
                origin = Analytic.DirectoryContactCallMade.Origin.QUICK_DIAL,
            ),
        )
    }
}
