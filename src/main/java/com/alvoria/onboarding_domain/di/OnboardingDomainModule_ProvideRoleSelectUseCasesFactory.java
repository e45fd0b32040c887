/*
 * Supplies RoleSelectUseCases on each get by reading a ConfigRepository from its provider and
 * passing it to the shared OnboardingDomainModule instance. This is the same input the
 * grade-select factory uses.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.onboarding_domain.use_case.role.RoleSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideRoleSelectUseCasesFactory implements Factory<RoleSelectUseCases> {
  private final Provider<ConfigRepository> repositoryProvider;

  public OnboardingDomainModule_ProvideRoleSelectUseCasesFactory(
      Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoleSelectUseCases get() {
    return provideRoleSelectUseCases(repositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvideRoleSelectUseCasesFactory create(
      Provider<ConfigRepository> repositoryProvider) {
    return new OnboardingDomainModule_ProvideRoleSelectUseCasesFactory(repositoryProvider);
  }

  public static RoleSelectUseCases provideRoleSelectUseCases(ConfigRepository repository) {
    // A null result from the module method throws a NullPointerException here, not later where the
    // use cases are used.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideRoleSelectUseCases(repository));
  }
}
