/*
 * Builds TutorialUseCases for Dagger from a UserFeaturesRepository and an EventTracker. get() asks
 * each provider for an instance, the features repository first and the event tracker second, and
 * passes both to the module's provideTutorialUseCases. The static create and
 * provideTutorialUseCases let callers build the factory, or the value itself, without holding an
 * instance.
 */
package com.alvoria.walkthrough_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.user_domain.repository.UserFeaturesRepository;
import com.alvoria.walkthrough_domain.use_case.TutorialUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkthroughDomainModule_ProvideTutorialUseCasesFactory implements Factory<TutorialUseCases> {
  private final Provider<UserFeaturesRepository> featuresRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public WalkthroughDomainModule_ProvideTutorialUseCasesFactory(
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TutorialUseCases get() {
    // Both providers are queried on every call and nothing is cached here, so any scoping comes
    // from the providers themselves.
    return provideTutorialUseCases(featuresRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static WalkthroughDomainModule_ProvideTutorialUseCasesFactory create(
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new WalkthroughDomainModule_ProvideTutorialUseCasesFactory(featuresRepositoryProvider, eventTrackerProvider);
  }

  public static TutorialUseCases provideTutorialUseCases(
      UserFeaturesRepository featuresRepository, EventTracker eventTracker) {
    // If the module returns null, Dagger's provides check throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WalkthroughDomainModule.INSTANCE.provideTutorialUseCases(featuresRepository, eventTracker));
  }
}
