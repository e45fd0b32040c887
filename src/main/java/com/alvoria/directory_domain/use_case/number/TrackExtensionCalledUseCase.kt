package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackExtensionCalledUseCase(
    private val eventTracker: EventTracker,
    private val switchUser: LoggedInUserRepository
) {
    operator fun invoke() {
        // The hospital id goes through orZero and ods falls back to empty when no hospital or workspace is
        // selected, so the event is still tracked rather than dropped.
        val event = Analytic.DirectoryContactCallMade(
            contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION,
            directoryHospitalId = switchUser.currentHospital()?.id.orZero(),
            odsCode = switchUser.currentWorkspace()?.organisation?.ods.orEmpty(),
            directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
            origin = Analytic.DirectoryContactCallMade.Origin.DIRECTORY
        )
        eventTracker.track(analytic = event)
    }
}
