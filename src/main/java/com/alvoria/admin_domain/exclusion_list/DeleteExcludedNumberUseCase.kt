/*
 * Deletes one excluded number from a hospital's list and returns the repository's Result
 * unchanged.
 */
package com.alvoria.admin_domain.exclusion_list

import com.alvoria.number_domain.repository.ExcludedNumberRepository

class DeleteExcludedNumberUseCase(
    private val repository: ExcludedNumberRepository
) {
    /**
     * numberId is passed to the repository's id parameter.
     */
    suspend operator fun invoke(
        hospitalId: Long,
        numberId: Long
    ): Result<Any> = repository.deleteExcludedNumber(
        id = numberId,
        hospitalId = hospitalId
    )
}
