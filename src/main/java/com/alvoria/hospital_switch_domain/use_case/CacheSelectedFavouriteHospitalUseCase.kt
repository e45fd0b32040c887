/*
 * Passes a favourite hospital to the access repository as the selected hospital, which resolves to
 * the FavouriteHospital overload of setSelectedHospital.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class CacheSelectedFavouriteHospitalUseCase(
    private val repository: HospitalAccessRepository,
) {
    operator fun invoke(hospital: FavouriteHospital) = repository.setSelectedHospital(
        hospital = hospital,
    )
}
