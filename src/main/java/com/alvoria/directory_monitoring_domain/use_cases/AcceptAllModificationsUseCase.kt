/*
 * Accepts all pending modifications for one hospital through a single repository call and returns
 * that call's result.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.number_domain.repository.ModifiedNumberRepository

class AcceptAllModificationsUseCase(private val repository: ModifiedNumberRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.acceptAllModifications(hospitalId)
}
