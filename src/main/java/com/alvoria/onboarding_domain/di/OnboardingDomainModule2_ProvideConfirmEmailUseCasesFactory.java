/*
 * Supplies ConfirmEmailUseCases on each get by reading a LoggedInUserRepository from its provider
 * and passing it to the shared OnboardingDomainModule2 instance. It is the only factory in this
 * package shown here that draws on OnboardingDomainModule2 rather than OnboardingDomainModule, so
 * changes to that provision belong in the second module.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.onboarding_domain.use_case.email_confirmation.ConfirmEmailUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule2_ProvideConfirmEmailUseCasesFactory implements Factory<ConfirmEmailUseCases> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public OnboardingDomainModule2_ProvideConfirmEmailUseCasesFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConfirmEmailUseCases get() {
    return provideConfirmEmailUseCases(userRepositoryProvider.get());
  }

  public static OnboardingDomainModule2_ProvideConfirmEmailUseCasesFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new OnboardingDomainModule2_ProvideConfirmEmailUseCasesFactory(userRepositoryProvider);
  }

  public static ConfirmEmailUseCases provideConfirmEmailUseCases(
      LoggedInUserRepository userRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule2.INSTANCE.provideConfirmEmailUseCases(userRepository));
  }
}
