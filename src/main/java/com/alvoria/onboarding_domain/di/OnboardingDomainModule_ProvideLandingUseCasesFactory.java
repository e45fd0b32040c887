/*
 * Supplies LandingUseCases from three dependencies: an EventTracker, a LoggedInUserRepository and
 * SystemPreferences. Each get reads all three providers afresh and passes them to the shared
 * OnboardingDomainModule instance. The constructor and create keep the same parameter order as the
 * module method. The static provide method can build the use cases directly when the three objects
 * are already available.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.onboarding_domain.use_case.landing.LandingUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideLandingUseCasesFactory implements Factory<LandingUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public OnboardingDomainModule_ProvideLandingUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public LandingUseCases get() {
    // The arguments are evaluated left to right. If the event tracker or user repository provider
    // throws, the remaining providers are not called and the module method never runs.
    return provideLandingUseCases(eventTrackerProvider.get(), loggedInUserRepositoryProvider.get(), systemPreferencesProvider.get());
  }

  public static OnboardingDomainModule_ProvideLandingUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new OnboardingDomainModule_ProvideLandingUseCasesFactory(eventTrackerProvider, loggedInUserRepositoryProvider, systemPreferencesProvider);
  }

  public static LandingUseCases provideLandingUseCases(EventTracker eventTracker,
      LoggedInUserRepository loggedInUserRepository, SystemPreferences systemPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing result fails right here.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideLandingUseCases(eventTracker, loggedInUserRepository, systemPreferences));
  }
}
