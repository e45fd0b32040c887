/*
 * Exposes a hospital's cached numbers as LiveData by passing the hospital id straight to the
 * repository, so observers receive its updates.
 */
package com.alvoria.directory_domain.use_case.number

import androidx.lifecycle.LiveData
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.repository.HospitalNumberRepository

class CachedDirectoryNumbers(private val numberRepository: HospitalNumberRepository) {
    operator fun invoke(hospitalId: Long): LiveData<List<HospitalNumber>> {
        return numberRepository.cachedNumbersLive(hospitalId = hospitalId)
    }
}
