/*
 * Supplies NHSLoginSplashUseCases: get() reads an EventTracker from its provider and hands it to
 * the module object's provideNHSLoginSplashUseCases, rejecting a null result. The static method
 * makes the same call for a caller that already holds a tracker.
 */
package com.alvoria.alvoria_onboarding_domain.di;

import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginSplashUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for generating instances of the {@link NHSLoginSplashUseCases} type.
 */
public final class AlvoriaOnboardingDomainModule2_ProvideNHSLoginSplashUseCasesFactory
    implements Factory<NHSLoginSplashUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaOnboardingDomainModule2_ProvideNHSLoginSplashUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public NHSLoginSplashUseCases get() {
    // Nothing is cached, so every call resolves the tracker again and calls the module method
    // again.
    return provideNHSLoginSplashUseCases(eventTrackerProvider.get());
  }

  public static AlvoriaOnboardingDomainModule2_ProvideNHSLoginSplashUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new AlvoriaOnboardingDomainModule2_ProvideNHSLoginSplashUseCasesFactory(eventTrackerProvider);
  }

  public static NHSLoginSplashUseCases provideNHSLoginSplashUseCases(EventTracker eventTracker) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AlvoriaOnboardingDomainModule2.INSTANCE.provideNHSLoginSplashUseCases(eventTracker));
  }
}
