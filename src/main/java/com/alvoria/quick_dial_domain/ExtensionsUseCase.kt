/*
 * Suspends while it fetches a hospital's numbers from the repository's cachedNumbers, limited to
 * the EXTENSION type, and returns that list unchanged.
 */
package com.alvoria.quick_dial_domain

import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository

class ExtensionsUseCase(private val numberRepository: HospitalNumberRepository) {
    suspend operator fun invoke(hospitalId: Long): List<HospitalNumber> {
        return numberRepository.cachedNumbers(hospitalId, HospitalNumberType.EXTENSION)
    }
}
