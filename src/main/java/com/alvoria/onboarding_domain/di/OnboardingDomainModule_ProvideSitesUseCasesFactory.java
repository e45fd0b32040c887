/*
 * Supplies SitesUseCases to Dagger by taking a ConfigRepository from the held provider on each get
 * and passing it to OnboardingDomainModule's provideSitesUseCases; the static create and
 * provideSitesUseCases methods let callers build the factory or the value without an instance.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.onboarding_domain.use_case.site.SitesUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideSitesUseCasesFactory implements Factory<SitesUseCases> {
  private final Provider<ConfigRepository> repositoryProvider;

  public OnboardingDomainModule_ProvideSitesUseCasesFactory(
      Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SitesUseCases get() {
    // The repository is fetched at call time, not at construction.
    return provideSitesUseCases(repositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvideSitesUseCasesFactory create(
      Provider<ConfigRepository> repositoryProvider) {
    return new OnboardingDomainModule_ProvideSitesUseCasesFactory(repositoryProvider);
  }

  public static SitesUseCases provideSitesUseCases(ConfigRepository repository) {
    // A null result from the module method makes checkNotNullFromProvides throw rather than return
    // null.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideSitesUseCases(repository));
  }
}
