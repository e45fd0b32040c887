/*
 * Fetches one number's modification history for a hospital by passing both ids to the repository
 * and returning its Result unchanged.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.number_domain.model.NumberModifications
import com.alvoria.number_domain.repository.ModifiedNumberRepository

class FetchNumberModificationHistoryUseCase(
    private val repository: ModifiedNumberRepository
) {
    suspend operator fun invoke(hospitalId: Long, numberId: Long): Result<NumberModifications> =
        repository.numberModifications(hospitalId, numberId)

}
