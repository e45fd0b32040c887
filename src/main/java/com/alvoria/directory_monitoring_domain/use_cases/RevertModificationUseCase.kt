package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.number_domain.repository.ModifiedNumberRepository

class RevertModificationUseCase(private val repository: ModifiedNumberRepository) {
    /**
     * Reverting is sent as a review with accepted set to false.
     */
    suspend operator fun invoke(hospitalId: Long, numberId: Long) =
        repository.reviewModifiedNumber(hospitalId, numberId, accepted = false)
}
