/*
 * Supplies the Logger by fetching a BuildRepository from its provider and passing it to
 * CoreDomainModule.INSTANCE.provideLogger on each get() call. Unlike the other core factories
 * here, its input is a BuildRepository rather than the Application.
 */
package com.alvoria.core_domain.domain.di;

import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.repository.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvideLoggerFactory implements Factory<Logger> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  public CoreDomainModule_ProvideLoggerFactory(Provider<BuildRepository> buildRepositoryProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(buildRepositoryProvider.get());
  }

  public static CoreDomainModule_ProvideLoggerFactory create(
      Provider<BuildRepository> buildRepositoryProvider) {
    return new CoreDomainModule_ProvideLoggerFactory(buildRepositoryProvider);
  }

  public static Logger provideLogger(BuildRepository buildRepository) {
    // A null Logger from the module is rejected by Preconditions with a NullPointerException, so a
    // failure shows up when the Logger is injected.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.provideLogger(buildRepository));
  }
}
