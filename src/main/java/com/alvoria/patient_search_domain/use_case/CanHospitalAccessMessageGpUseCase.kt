/*
 * Reports whether a hospital may message a GP by negating the config repository's flag for that
 * hospital.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.config_domain.repository.ConfigRepository

class CanHospitalAccessMessageGpUseCase(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(hospitalId: Long) =
        !configRepository.isMessageGpDisabledForHospital(hospitalId)
}
