/*
 * Supplies SetSecurityPinUseCases to Dagger from six dependencies: a pin repository, an event
 * tracker, a biometric service, a user repository, user preferences and an onboarding progress
 * source. create stores one provider for each. Every get resolves all six at call time and
 * forwards them to the static providesSetSecurityPinUseCases, which calls SecurityDomainModule's
 * INSTANCE and checks the result for null. No value is cached, so each get goes back to the
 * module.
 */
package com.alvoria.security_domain.di;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_domain.domain.service.BiometricService;
import com.alvoria.security_domain.use_case.SetSecurityPinUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDomainModule_ProvidesSetSecurityPinUseCasesFactory implements Factory<SetSecurityPinUseCases> {
  private final Provider<SecurityPinRepository> repositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<BiometricService> biometricServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<OnboardingProgressProvider> onboardingProgressProvider;

  /**
   * Parameter order here differs from the BiometricSetupUseCases factory: the event tracker comes
   * second and the user repository fourth, so positional wiring must follow this signature.
   */
  public SecurityDomainModule_ProvidesSetSecurityPinUseCasesFactory(
      Provider<SecurityPinRepository> repositoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<BiometricService> biometricServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.biometricServiceProvider = biometricServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.onboardingProgressProvider = onboardingProgressProvider;
  }

  @Override
  public SetSecurityPinUseCases get() {
    // Providers are resolved left to right in the module method's parameter order; a throwing
    // provider stops the rest and the module call.
    return providesSetSecurityPinUseCases(repositoryProvider.get(), eventTrackerProvider.get(), biometricServiceProvider.get(), userRepositoryProvider.get(), userPreferencesProvider.get(), onboardingProgressProvider.get());
  }

  public static SecurityDomainModule_ProvidesSetSecurityPinUseCasesFactory create(
      Provider<SecurityPinRepository> repositoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<BiometricService> biometricServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider) {
    return new SecurityDomainModule_ProvidesSetSecurityPinUseCasesFactory(repositoryProvider, eventTrackerProvider, biometricServiceProvider, userRepositoryProvider, userPreferencesProvider, onboardingProgressProvider);
  }

  /**
   * Static entry for callers that already hold all six dependencies; get also routes through it.
   */
  public static SetSecurityPinUseCases providesSetSecurityPinUseCases(
      SecurityPinRepository repository, EventTracker eventTracker,
      BiometricService biometricService, UserRepository userRepository,
      UserPreferences userPreferences, OnboardingProgressProvider onboardingProgressProvider) {
    // checkNotNullFromProvides reports a null from the module as a NullPointerException instead of
    // letting it reach the injection site.
    return Preconditions.checkNotNullFromProvides(SecurityDomainModule.INSTANCE.providesSetSecurityPinUseCases(repository, eventTracker, biometricService, userRepository, userPreferences, onboardingProgressProvider));
  }
}
