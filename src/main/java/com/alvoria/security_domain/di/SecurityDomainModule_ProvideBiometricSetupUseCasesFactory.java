/*
 * Supplies BiometricSetupUseCases to Dagger by passing five dependencies to SecurityDomainModule's
 * provider method. create stores one provider per dependency. Each get call resolves all five at
 * that moment, in field order, and hands them to the static provideBiometricSetupUseCases. That
 * method delegates to the module's INSTANCE and rejects a null result. Nothing is cached here, so
 * each get yields whatever the module returns for that call.
 */
package com.alvoria.security_domain.di;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.security_domain.use_case.BiometricSetupUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDomainModule_ProvideBiometricSetupUseCasesFactory implements Factory<BiometricSetupUseCases> {
  private final Provider<SecurityPinRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<OnboardingProgressProvider> onboardingProgressProvider;

  public SecurityDomainModule_ProvideBiometricSetupUseCasesFactory(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.onboardingProgressProvider = onboardingProgressProvider;
  }

  @Override
  public BiometricSetupUseCases get() {
    // Arguments follow the module method's parameter order: pin repository, user repository, event
    // tracker, preferences, onboarding progress. A provider that throws stops construction before
    // the module is called.
    return provideBiometricSetupUseCases(repositoryProvider.get(), userRepositoryProvider.get(), eventTrackerProvider.get(), userPreferencesProvider.get(), onboardingProgressProvider.get());
  }

  public static SecurityDomainModule_ProvideBiometricSetupUseCasesFactory create(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider) {
    return new SecurityDomainModule_ProvideBiometricSetupUseCasesFactory(repositoryProvider, userRepositoryProvider, eventTrackerProvider, userPreferencesProvider, onboardingProgressProvider);
  }

  /**
   * Callable without a factory instance when the five dependencies are already resolved; get
   * routes through here too.
   */
  public static BiometricSetupUseCases provideBiometricSetupUseCases(
      SecurityPinRepository repository, UserRepository userRepository, EventTracker eventTracker,
      UserPreferences userPreferences, OnboardingProgressProvider onboardingProgressProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so Dagger
    // never injects a null BiometricSetupUseCases.
    return Preconditions.checkNotNullFromProvides(SecurityDomainModule.INSTANCE.provideBiometricSetupUseCases(repository, userRepository, eventTracker, userPreferences, onboardingProgressProvider));
  }
}
