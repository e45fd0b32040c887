/*
 * Supplies LoginUseCases from SystemPreferences, a LoggedInUserRepository and a PrivacyRepository.
 * Each get reads all three providers afresh, in that order, and passes them to the shared
 * OnboardingDomainModule instance. The three provider types differ, so a mix-up in the argument
 * order is a compile error, not a silent wiring fault. The static provide method builds the use
 * cases directly from objects already in hand.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.onboarding_domain.use_case.login.LoginUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideLoginUseCasesFactory implements Factory<LoginUseCases> {
  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  public OnboardingDomainModule_ProvideLoginUseCasesFactory(
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public LoginUseCases get() {
    // Each call fetches new values from the providers. Any caching depends on how those providers
    // are bound, not on this factory.
    return provideLoginUseCases(systemPreferencesProvider.get(), loggedInUserRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvideLoginUseCasesFactory create(
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new OnboardingDomainModule_ProvideLoginUseCasesFactory(systemPreferencesProvider, loggedInUserRepositoryProvider, privacyRepositoryProvider);
  }

  public static LoginUseCases provideLoginUseCases(SystemPreferences systemPreferences,
      LoggedInUserRepository loggedInUserRepository, PrivacyRepository privacyRepository) {
    // A null returned by the module method throws a NullPointerException here instead of reaching
    // the login flow.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideLoginUseCases(systemPreferences, loggedInUserRepository, privacyRepository));
  }
}
