/*
 * Supplies WalkthroughUseCases by passing an EventTracker from its provider to
 * provideWalkthroughUseCases on the shared OnboardingDomainModule.INSTANCE.
 */
package com.alvoria.onboarding_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.onboarding_domain.use_case.walkthrough.WalkthroughUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideWalkthroughUseCasesFactory implements Factory<WalkthroughUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public OnboardingDomainModule_ProvideWalkthroughUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public WalkthroughUseCases get() {
    // The tracker is fetched again on each get, so the scope of its provider decides whether
    // separate calls share one tracker.
    return provideWalkthroughUseCases(eventTrackerProvider.get());
  }

  public static OnboardingDomainModule_ProvideWalkthroughUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new OnboardingDomainModule_ProvideWalkthroughUseCasesFactory(eventTrackerProvider);
  }

  public static WalkthroughUseCases provideWalkthroughUseCases(EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the code that asked for the use cases.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideWalkthroughUseCases(eventTracker));
  }
}
