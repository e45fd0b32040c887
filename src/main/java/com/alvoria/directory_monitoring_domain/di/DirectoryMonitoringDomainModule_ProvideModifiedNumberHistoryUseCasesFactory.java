/*
 * Builds ModifiedNumberHistoryUseCases for Dagger injection, following the same path as the
 * directory-modifications factory. get() asks the provider for a ModifiedNumberRepository and
 * passes it to the module's shared INSTANCE. The static provide method lets a caller that already
 * holds a repository build the use cases directly.
 */
package com.alvoria.directory_monitoring_domain.di;

import com.alvoria.directory_monitoring_domain.use_cases.ModifiedNumberHistoryUseCases;
import com.alvoria.number_domain.repository.ModifiedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryMonitoringDomainModule_ProvideModifiedNumberHistoryUseCasesFactory implements Factory<ModifiedNumberHistoryUseCases> {
  private final Provider<ModifiedNumberRepository> repositoryProvider;

  public DirectoryMonitoringDomainModule_ProvideModifiedNumberHistoryUseCasesFactory(
      Provider<ModifiedNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModifiedNumberHistoryUseCases get() {
    // Repository sharing depends on the provider's scope, because the provider is asked again on
    // every call.
    return provideModifiedNumberHistoryUseCases(repositoryProvider.get());
  }

  public static DirectoryMonitoringDomainModule_ProvideModifiedNumberHistoryUseCasesFactory create(
      Provider<ModifiedNumberRepository> repositoryProvider) {
    return new DirectoryMonitoringDomainModule_ProvideModifiedNumberHistoryUseCasesFactory(repositoryProvider);
  }

  public static ModifiedNumberHistoryUseCases provideModifiedNumberHistoryUseCases(
      ModifiedNumberRepository repository) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(DirectoryMonitoringDomainModule.INSTANCE.provideModifiedNumberHistoryUseCases(repository));
  }
}
