/*
 * Fetches a GP contact by its odsCode and returns the repository's Result unchanged, so callers
 * handle any failure.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.repository.GPContactRepository

class FetchGpContactUseCase(
    private val repository: GPContactRepository,
) {
    suspend operator fun invoke(odsCode: String): Result<GPContact> =
        repository.gpContact(odsCode)
}
