/*
 * Suspends while it calls the repository's fetchAndCacheNumbers for the given hospital id. It then
 * returns that call's Result, holding either the list of HospitalNumber or the failure, unchanged
 * to the caller.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.repository.HospitalNumberRepository

class UpdateDirectoryNumbers internal constructor(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(hospitalId: Long): Result<List<HospitalNumber>> =
        numberRepository.fetchAndCacheNumbers(
            hospitalId = hospitalId,
        )
}
