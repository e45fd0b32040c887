/*
 * Supplies ScribeFormUseCases built by AlvoriaWebDomainModule.INSTANCE from an EventTracker
 * obtained through a provider, and rejects a null result.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_web_domain.use_cases.ScribeFormUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaWebDomainModule_ProvideScribeFormUseCasesFactory implements Factory<ScribeFormUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaWebDomainModule_ProvideScribeFormUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ScribeFormUseCases get() {
    // The event tracker is resolved on each get call, not when the factory is built.
    return provideScribeFormUseCases(eventTrackerProvider.get());
  }

  public static AlvoriaWebDomainModule_ProvideScribeFormUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    // A new factory is made on each call.
    return new AlvoriaWebDomainModule_ProvideScribeFormUseCasesFactory(eventTrackerProvider);
  }

  public static ScribeFormUseCases provideScribeFormUseCases(EventTracker eventTracker) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.provideScribeFormUseCases(eventTracker));
  }
}
