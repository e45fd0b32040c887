/*
 * Accepts one modified number by calling reviewModifiedNumber with the review flag fixed to true.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.number_domain.repository.ModifiedNumberRepository

class AcceptModificationUseCase(private val repository: ModifiedNumberRepository) {
    suspend operator fun invoke(hospitalId: Long, numberId: Long) = repository.reviewModifiedNumber(hospitalId, numberId, true)
}
