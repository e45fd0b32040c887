/*
 * Adds a named number to a hospital's exclusion list through the repository and returns the
 * repository's Result unchanged.
 */
package com.alvoria.admin_domain.exclusion_list

import com.alvoria.number_domain.repository.ExcludedNumberRepository

class AddExcludedNumberUseCase(
    private val repository: ExcludedNumberRepository
) {
    /**
     * The arguments are passed by name, so the order here does not have to match the repository's
     * parameter order.
     */
    suspend operator fun invoke(
        hospitalId: Long,
        name: String,
        number: String
    ): Result<Any> = repository.addExcludedNumber(
        hospitalId = hospitalId,
        number = number,
        name = name
    )
}
