/*
 * Bundles the fetch, accept and revert use cases so one dependency carries all three.
 */
package com.alvoria.directory_monitoring_domain.use_cases

data class ModifiedNumberHistoryUseCases(
    val fetchHistory: FetchNumberModificationHistoryUseCase,
    val acceptModification: AcceptModificationUseCase,
    val revertModification: RevertModificationUseCase
)
