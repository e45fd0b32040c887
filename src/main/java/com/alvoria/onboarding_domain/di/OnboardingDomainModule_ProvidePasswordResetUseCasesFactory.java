/*
 * Supplies PasswordResetUseCases on each get by reading a PasswordResetRepository from its
 * provider and passing it to the shared OnboardingDomainModule instance. The static provide method
 * performs the same construction for a caller that already holds the repository.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.onboarding_domain.use_case.password_reset.PasswordResetUseCases;
import com.alvoria.user_domain.repository.PasswordResetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvidePasswordResetUseCasesFactory implements Factory<PasswordResetUseCases> {
  private final Provider<PasswordResetRepository> passwordResetRepositoryProvider;

  public OnboardingDomainModule_ProvidePasswordResetUseCasesFactory(
      Provider<PasswordResetRepository> passwordResetRepositoryProvider) {
    this.passwordResetRepositoryProvider = passwordResetRepositoryProvider;
  }

  @Override
  public PasswordResetUseCases get() {
    return providePasswordResetUseCases(passwordResetRepositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvidePasswordResetUseCasesFactory create(
      Provider<PasswordResetRepository> passwordResetRepositoryProvider) {
    return new OnboardingDomainModule_ProvidePasswordResetUseCasesFactory(passwordResetRepositoryProvider);
  }

  public static PasswordResetUseCases providePasswordResetUseCases(
      PasswordResetRepository passwordResetRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never see null password-reset use cases.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.providePasswordResetUseCases(passwordResetRepository));
  }
}
