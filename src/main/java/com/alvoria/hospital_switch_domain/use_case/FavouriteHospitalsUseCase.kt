/*
 * Fetches the user's favourite hospitals through fetchAndCacheFavouriteHospitals on the hospital
 * repository and returns its Result unchanged.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.repository.HospitalRepository

class FavouriteHospitalsUseCase(
    private val repository: HospitalRepository,
) {
    suspend operator fun invoke(
        userId: Long,
    ): Result<List<FavouriteHospital>> = repository.fetchAndCacheFavouriteHospitals(
        userId = userId,
    )
}
