/*
 * Records a switched-directory analytic for the hospital, then adds the hospital to the user's
 * favourites through the logged-in user repository; invoke returns whatever that add call returns.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.repository.LoggedInUserRepository

class AddFavouriteHospitalUseCase(
    private val userRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {

    suspend operator fun invoke(
        userId: Long,
        hospitalId: Long,
        organisationId: String?,
    ) = eventTracker.track(
        Analytic.SwitchedDirectory(
            directoryHospitalId = hospitalId,
            directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
        ),
    ).run {
        // This runs only after tracking returns, so the analytic is recorded even when adding
        // fails; a null organisation id is passed on as an empty string.
        userRepository.addFavouriteHospital(
            userId = userId,
            hospitalId = hospitalId,
            organisationId = organisationId ?: ""
        )
    }
}
