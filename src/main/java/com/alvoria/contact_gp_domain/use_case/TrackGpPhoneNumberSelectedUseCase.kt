/*
 * Records one analytics event when a GP phone number is picked, turning the public flag into the
 * event's contact type and adding the current hospital's id from the logged-in user repository.
 * Each call sends one event through eventTracker.track and returns nothing.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryContactCallMade
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryViewed
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackGpPhoneNumberSelectedUseCase(
    private val eventTracker: EventTracker,
    private val switchUser: LoggedInUserRepository,
) {
    operator fun invoke(
        isPublicNumber: Boolean,
        odsCode: String,
    ) {
        // The directory type is always GP and the origin always DIRECTORY, so only the contact
        // type, hospital id and ODS code change from call to call. The hospital id is read with a
        // safe call, so a missing current hospital yields a null id that goes to orZero.
        eventTracker.track(
            Analytic.DirectoryContactCallMade(
                contactType =
                    if (isPublicNumber) {
                        DirectoryContactCallMade.DirectoryContactType.PUBLIC
                    } else {
                        DirectoryContactCallMade.DirectoryContactType.NON_PUBLIC
                    },
                directoryHospitalId = switchUser.currentHospital()?.id.orZero(),
                odsCode = odsCode,
                directoryType = DirectoryViewed.DirectoryType.GP,
                origin = DirectoryContactCallMade.Origin.DIRECTORY,
            ),
        )
    }
}
