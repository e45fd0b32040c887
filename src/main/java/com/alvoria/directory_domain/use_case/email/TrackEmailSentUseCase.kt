/*
 * Sends one email-sent analytics event with the current hospital id, the current workspace
 * organisation's ODS code, and whether the send came from recents or the directory.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackEmailSentUseCase(
    private val eventTracker: EventTracker,
    private val switchUser: LoggedInUserRepository,
) {
    operator fun invoke(fromRecents: Boolean) {
        // Missing data does not stop the event: a null hospital id goes through orZero, and a null
        // workspace, organisation or ODS code goes through orEmpty.
        eventTracker.track(
            Analytic.DirectoryEmailSent(
                directoryHospitalId = switchUser.currentHospital()?.id.orZero(),
                odsCode = switchUser.currentWorkspace()?.organisation?.ods.orEmpty(),
                origin =
                    if (fromRecents) Analytic.DirectoryEmailSent.Origin.RECENT else Analytic.DirectoryEmailSent.Origin.DIRECTORY,
            ),
        )
    }
}
