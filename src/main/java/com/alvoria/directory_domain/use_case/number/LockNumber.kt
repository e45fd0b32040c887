package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.repository.HospitalNumberRepository

class LockNumber(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker
) {

    /**
     * This always locks, since locked is fixed to true. The repository's Result is returned as
     * is.
     */
    suspend operator fun invoke(
        hospitalId: Long,
        numberId: Long
    ): Result<Any> =
        numberRepository.lockNumber(
            numberId = numberId,
            locked = true,
            hospitalId = hospitalId
        )
}
