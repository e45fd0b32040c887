/*
 * Hilt module that provides two application-wide singleton bundles of use cases, both built over
 * the injected ModifiedNumberRepository. One bundle serves the directory-wide list of
 * modifications and the other serves a single number's modification history. Callers inject a
 * bundle rather than the individual use cases.
 */
package com.alvoria.directory_monitoring_domain.di

import com.alvoria.directory_monitoring_domain.use_cases.AcceptAllModificationsUseCase
import com.alvoria.directory_monitoring_domain.use_cases.AcceptModificationUseCase
import com.alvoria.directory_monitoring_domain.use_cases.DirectoryModificationsUseCases
import com.alvoria.directory_monitoring_domain.use_cases.FetchDirectoryModificationsUseCase
import com.alvoria.directory_monitoring_domain.use_cases.FetchNumberModificationHistoryUseCase
import com.alvoria.directory_monitoring_domain.use_cases.ModifiedNumberHistoryUseCases
import com.alvoria.directory_monitoring_domain.use_cases.RevertModificationUseCase
import com.alvoria.number_domain.repository.ModifiedNumberRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DirectoryMonitoringDomainModule {

    /**
     * The bundle is created once per SingletonComponent. Its four use cases all wrap the same
     * repository instance passed to this call.
     */
    @Singleton
    @Provides
    fun provideDirectoryModificationsUseCases(
        repository: ModifiedNumberRepository
    ) = DirectoryModificationsUseCases(
        modifications = FetchDirectoryModificationsUseCase(repository),
        acceptAllModifications = AcceptAllModificationsUseCase(repository),
        acceptModification = AcceptModificationUseCase(repository),
        revertModification = RevertModificationUseCase(repository)
    )

    /**
     * This bundle builds its own AcceptModificationUseCase and RevertModificationUseCase
     * instances, separate from those in DirectoryModificationsUseCases. Both bundles still
     * delegate to ModifiedNumberRepository.
     */
    @Singleton
    @Provides
    fun provideModifiedNumberHistoryUseCases(
        repository: ModifiedNumberRepository
    ) = ModifiedNumberHistoryUseCases(
        fetchHistory = FetchNumberModificationHistoryUseCase(repository),
        acceptModification = AcceptModificationUseCase(repository),
        revertModification = RevertModificationUseCase(repository)
    )
}
