/*
 * Passes a hospital access request, with its dynamic link id, straight to the hospital repository
 * and returns its result.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.repository.HospitalRepository

class RequestAccessToHospitalUseCase(
    private val hospitalRepository: HospitalRepository,
) {
    suspend operator fun invoke(
        hospital: Hospital,
        dynamicLinkId: String
    ) = hospitalRepository.requestAccess(hospital, dynamicLinkId)
}
