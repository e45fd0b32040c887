/*
 * Sends a DirectoryContactCallMade event when a number picked from recents is a hospital
 * extension. The event uses RECENT as origin, HOSPITAL as directory type, and the current hospital
 * and workspace from the logged-in user repository.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackRecentNumberSelectedUseCase(
    private val eventTracker: EventTracker,
    private val switchUser: LoggedInUserRepository,
) {

    operator fun invoke(numberType: HospitalNumberType) {
        // Any number type other than EXTENSION sends nothing. A missing current hospital falls
        // back through orZero for the id, and a missing workspace or organisation gives an empty
        // ODS code.
        if (numberType == HospitalNumberType.EXTENSION) {
            eventTracker.track(
                Analytic.DirectoryContactCallMade(
                    contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION,
                    directoryHospitalId = switchUser.currentHospital()?.id.orZero(),
                    odsCode = switchUser.currentWorkspace()?.organisation?.ods ?: "",
                    directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
                    origin = Analytic.DirectoryContactCallMade.Origin.RECENT,
                ),
            )
        }
    }
}
