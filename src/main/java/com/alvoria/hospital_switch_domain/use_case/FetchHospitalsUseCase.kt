/*
 * Combines the full hospital list with the user's statuses into HospitalData. The hospital fetch
 * must succeed, but a failed status fetch still yields success, with empty statuses.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.hospital_switch_domain.model.HospitalData
import com.alvoria.user_domain.model.hospital.HospitalUserStatuses
import com.alvoria.user_domain.repository.HospitalRepository

class FetchHospitalsUseCase(
    private val hospitalRepository: HospitalRepository,
) {

    /**
     * onFailure is inline, so its return exits invoke with the hospital fetch error, and the
     * status fetch is never started.
     */
    suspend operator fun invoke(userId: Long): Result<HospitalData> =
        hospitalRepository.fetchAllHospitals()
            .onFailure { return Result.failure(it) }
            .getOrThrow()
            .run hospitals@{
                // Inside this block, this is the hospital list; for example, 3 hospitals plus a
                // failed status call give HospitalData with 3 hospitals and five empty status
                // lists.
                hospitalRepository.fetchHospitalUserStatuses(userId = userId)
                    .onFailure {
                        // Statuses are optional: fall back to empty ones
                        return Result.success(
                            HospitalData(
                                this,
                                HospitalUserStatuses(
                                    emptyList(),
                                    emptyList(),
                                    emptyList(),
                                    emptyList(),
                                    emptyList(),
                                ),
                            ),
                        )
                    }
                    .getOrThrow().run {
                        // this@hospitals selects the hospital list, because the inner this is now
                        // the fetched statuses.
                        Result.success(HospitalData(this@hospitals, this))
                    }
            }
}
