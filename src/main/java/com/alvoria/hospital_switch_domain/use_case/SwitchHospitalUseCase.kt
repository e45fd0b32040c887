/*
 * Switches the user's hospital through the logged-in user repository and records a
 * switched-directory analytics event only when that switch succeeds.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.repository.LoggedInUserRepository

class SwitchHospitalUseCase(
    private val repository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(
        userId: Long,
        hospitalId: Long
    ): Result<Boolean> =
        repository.switchHospital(
            userId,
            hospitalId
        ).onSuccess {
            // Runs only on success; onSuccess hands back the same Result, so failures skip
            // tracking and pass through unchanged.
            eventTracker.track(
                Analytic.SwitchedDirectory(
                    directoryHospitalId = hospitalId,
                    directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL
                )
            )
        }
}
