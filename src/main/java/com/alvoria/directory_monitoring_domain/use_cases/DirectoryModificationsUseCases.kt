/*
 * Groups the fetch, accept-all, accept-one and revert use cases into one injectable value, which
 * DirectoryMonitoringDomainModule builds as a singleton.
 */
package com.alvoria.directory_monitoring_domain.use_cases

data class DirectoryModificationsUseCases(
    val modifications: FetchDirectoryModificationsUseCase,
    val acceptAllModifications: AcceptAllModificationsUseCase,
    val acceptModification: AcceptModificationUseCase,
    val revertModification: RevertModificationUseCase
)
