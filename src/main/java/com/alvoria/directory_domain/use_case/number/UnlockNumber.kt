/*
 * Unlocks a hospital directory number by calling the repository's lockNumber with locked set to
 * false. It suspends until that call ends and returns the repository's Result unchanged.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.repository.HospitalNumberRepository

class UnlockNumber(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        hospitalId: Long,
        numberId: Long
    ): Result<Any> = numberRepository.lockNumber(
        hospitalId = hospitalId,
        numberId = numberId,
        locked = false
    )
}
