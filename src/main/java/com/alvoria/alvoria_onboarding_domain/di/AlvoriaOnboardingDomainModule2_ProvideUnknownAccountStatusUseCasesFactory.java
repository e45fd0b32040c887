/*
 * Supplies UnknownAccountStatusUseCases: get() pulls an EventTracker from the stored provider and
 * passes it to AlvoriaOnboardingDomainModule2.INSTANCE.provideUnknownAccountStatusUseCases. The
 * static method performs the same call for a caller that already has a tracker.
 */
package com.alvoria.alvoria_onboarding_domain.di;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.UnknownAccountStatusUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for generating instances of the {@link UnknownAccountStatusUseCases} type.
 */
public final class AlvoriaOnboardingDomainModule2_ProvideUnknownAccountStatusUseCasesFactory
    implements Factory<UnknownAccountStatusUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaOnboardingDomainModule2_ProvideUnknownAccountStatusUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public UnknownAccountStatusUseCases get() {
    // Resolves the tracker on each call; the factory holds no built instance between calls.
    return provideUnknownAccountStatusUseCases(eventTrackerProvider.get());
  }

  public static AlvoriaOnboardingDomainModule2_ProvideUnknownAccountStatusUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    // Equivalent to the public constructor; stores the provider without calling it.
    return new AlvoriaOnboardingDomainModule2_ProvideUnknownAccountStatusUseCasesFactory(eventTrackerProvider);
  }

  public static UnknownAccountStatusUseCases provideUnknownAccountStatusUseCases(
      EventTracker eventTracker) {
    // Rejects a null result with a NullPointerException, so callers never see null.
    return Preconditions.checkNotNullFromProvides(AlvoriaOnboardingDomainModule2.INSTANCE.provideUnknownAccountStatusUseCases(eventTracker));
  }
}
