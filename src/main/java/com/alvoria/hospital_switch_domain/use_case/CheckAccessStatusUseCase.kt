/*
 * Asks the hospital repository whether the hospital with the given id can be accessed, returning
 * its Result unchanged.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.user_domain.repository.HospitalRepository

class CheckAccessStatusUseCase(
    private val hospitalRepository: HospitalRepository,
) {
    suspend operator fun invoke(
        id: Long,
    ): Result<Boolean> = hospitalRepository.checkAccessToHospital(hospitalId = id)
}
