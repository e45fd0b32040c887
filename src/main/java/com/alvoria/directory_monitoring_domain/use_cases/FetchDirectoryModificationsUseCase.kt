/*
 * Fetches a hospital's directory modifications by passing its id straight to the repository and
 * returning that result unchanged.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.number_domain.repository.ModifiedNumberRepository

class FetchDirectoryModificationsUseCase(private val repository: ModifiedNumberRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.directoryModifications(hospitalId)
}
