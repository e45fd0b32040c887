/*
 * Supplies GradeSelectUseCases on each get by reading a ConfigRepository from its provider and
 * passing it to the shared OnboardingDomainModule instance. The role-select factory takes its
 * input from the same ConfigRepository binding.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.onboarding_domain.use_case.grade.GradeSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideGradeSelectUseCasesFactory implements Factory<GradeSelectUseCases> {
  private final Provider<ConfigRepository> repositoryProvider;

  public OnboardingDomainModule_ProvideGradeSelectUseCasesFactory(
      Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GradeSelectUseCases get() {
    return provideGradeSelectUseCases(repositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvideGradeSelectUseCasesFactory create(
      Provider<ConfigRepository> repositoryProvider) {
    return new OnboardingDomainModule_ProvideGradeSelectUseCasesFactory(repositoryProvider);
  }

  public static GradeSelectUseCases provideGradeSelectUseCases(ConfigRepository repository) {
    // A null result from the module method throws a NullPointerException here, so callers never
    // receive null use cases.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideGradeSelectUseCases(repository));
  }
}
