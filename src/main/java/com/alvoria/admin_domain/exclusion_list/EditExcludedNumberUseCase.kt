/*
 * Replaces the name and number of an existing excluded number in a hospital's list and returns the
 * repository's Result.
 */
package com.alvoria.admin_domain.exclusion_list

import com.alvoria.number_domain.repository.ExcludedNumberRepository

class EditExcludedNumberUseCase(
    private val repository: ExcludedNumberRepository
) {
    /**
     * numberId identifies the entry to change and is passed as id. The name and number arguments
     * are matched by name, not by position.
     */
    suspend operator fun invoke(
        hospitalId: Long,
        numberId: Long,
        name: String,
        number: String
    ): Result<Any> = repository.editExcludedNumber(
        id = numberId,
        hospitalId = hospitalId,
        number = number,
        name = name
    )
}
