/*
 * Passes a Hospital to the access repository as the selected hospital, which resolves to the
 * Hospital overload of setSelectedHospital.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.user_domain.model.hospital.Hospital

class CacheSelectedHospitalUseCase(
    private val repository: HospitalAccessRepository,
) {
    operator fun invoke(hospital: Hospital) = repository.setSelectedHospital(
        hospital = hospital,
    )
}
