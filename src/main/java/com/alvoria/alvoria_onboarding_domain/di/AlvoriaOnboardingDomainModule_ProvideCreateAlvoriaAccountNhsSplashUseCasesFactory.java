/*
 * Supplies CreateAlvoriaAccountNhsSplashUseCases by passing an EventTracker to
 * AlvoriaOnboardingDomainModule.INSTANCE, not the AlvoriaOnboardingDomainModule2 object the
 * neighbouring factories call. get() reads the tracker from the stored provider each time and
 * delegates to the static method. Callers can also use that static method directly with a tracker
 * they already hold.
 */
package com.alvoria.alvoria_onboarding_domain.di;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.CreateAlvoriaAccountNhsSplashUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for generating
 * instances of the {@link CreateAlvoriaAccountNhsSplashUseCases} type.
 */
public final class AlvoriaOnboardingDomainModule_ProvideCreateAlvoriaAccountNhsSplashUseCasesFactory
    implements Factory<CreateAlvoriaAccountNhsSplashUseCases> {
  /**
   * The only dependency; it is not called until get() runs, so a provider that fails shows up on
   * first use rather than at construction.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaOnboardingDomainModule_ProvideCreateAlvoriaAccountNhsSplashUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CreateAlvoriaAccountNhsSplashUseCases get() {
    return provideCreateAlvoriaAccountNhsSplashUseCases(eventTrackerProvider.get());
  }

  public static AlvoriaOnboardingDomainModule_ProvideCreateAlvoriaAccountNhsSplashUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    // Wraps the provider without calling it.
    return new AlvoriaOnboardingDomainModule_ProvideCreateAlvoriaAccountNhsSplashUseCasesFactory(eventTrackerProvider);
  }

  public static CreateAlvoriaAccountNhsSplashUseCases provideCreateAlvoriaAccountNhsSplashUseCases(
      EventTracker eventTracker) {
    // If AlvoriaOnboardingDomainModule returns null, this throws NullPointerException instead of
    // handing null on.
    return Preconditions.checkNotNullFromProvides(AlvoriaOnboardingDomainModule.INSTANCE.provideCreateAlvoriaAccountNhsSplashUseCases(eventTracker));
  }
}
