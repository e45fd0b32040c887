/*
 * Supplies SignUpUseCases from five dependencies: SystemPreferences, a LoggedInUserRepository, a
 * ConfigRepository, an EventTracker and a PrivacyRepository. The constructor, create, get and the
 * static provide method all keep that one parameter order. Each get reads every provider afresh
 * and hands the results to the shared OnboardingDomainModule instance. The static method lets a
 * caller build the use cases directly from objects it already holds.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.onboarding_domain.use_case.sign_up.SignUpUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideSignUpUseCasesFactory implements Factory<SignUpUseCases> {
  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * Each provider is stored as given and not read until get runs, so a binding that cannot yet
   * produce its value does not fail at construction.
   */
  public OnboardingDomainModule_ProvideSignUpUseCasesFactory(
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public SignUpUseCases get() {
    // The arguments are evaluated left to right, from preferences through privacy. If any provider
    // throws, the later providers are skipped and the module method is never called.
    return provideSignUpUseCases(systemPreferencesProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get(), eventTrackerProvider.get(), privacyRepositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvideSignUpUseCasesFactory create(
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new OnboardingDomainModule_ProvideSignUpUseCasesFactory(systemPreferencesProvider, userRepositoryProvider, configRepositoryProvider, eventTrackerProvider, privacyRepositoryProvider);
  }

  public static SignUpUseCases provideSignUpUseCases(SystemPreferences systemPreferences,
      LoggedInUserRepository userRepository, ConfigRepository configRepository,
      EventTracker eventTracker, PrivacyRepository privacyRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing SignUpUseCases fails at this point rather than inside the sign-up flow.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideSignUpUseCases(systemPreferences, userRepository, configRepository, eventTracker, privacyRepository));
  }
}
