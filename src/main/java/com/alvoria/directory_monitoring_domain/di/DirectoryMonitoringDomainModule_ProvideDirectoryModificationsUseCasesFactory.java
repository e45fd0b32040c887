/*
 * Builds DirectoryModificationsUseCases for Dagger injection. On every get() it asks its provider
 * for a ModifiedNumberRepository and passes it to the provide method on the module's shared
 * INSTANCE. create() is how component wiring obtains the factory. The static provide method lets a
 * caller that already holds a repository skip the provider.
 */
package com.alvoria.directory_monitoring_domain.di;

import com.alvoria.directory_monitoring_domain.use_cases.DirectoryModificationsUseCases;
import com.alvoria.number_domain.repository.ModifiedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryMonitoringDomainModule_ProvideDirectoryModificationsUseCasesFactory implements Factory<DirectoryModificationsUseCases> {
  /**
   * Queried again on each get(), so whether the repository is shared depends on how the provider
   * is scoped.
   */
  private final Provider<ModifiedNumberRepository> repositoryProvider;

  public DirectoryMonitoringDomainModule_ProvideDirectoryModificationsUseCasesFactory(
      Provider<ModifiedNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DirectoryModificationsUseCases get() {
    return provideDirectoryModificationsUseCases(repositoryProvider.get());
  }

  public static DirectoryMonitoringDomainModule_ProvideDirectoryModificationsUseCasesFactory create(
      Provider<ModifiedNumberRepository> repositoryProvider) {
    return new DirectoryMonitoringDomainModule_ProvideDirectoryModificationsUseCasesFactory(repositoryProvider);
  }

  /**
   * Module calls go through here, so a null result is caught before anything receives it.
   */
  public static DirectoryModificationsUseCases provideDirectoryModificationsUseCases(
      ModifiedNumberRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so an injection site
    // never receives null use cases.
    return Preconditions.checkNotNullFromProvides(DirectoryMonitoringDomainModule.INSTANCE.provideDirectoryModificationsUseCases(repository));
  }
}
