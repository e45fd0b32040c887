/*
 * Supplies FailedMessagesUseCases to the dependency graph: each get() takes an EventTracker from
 * its provider and passes it to provideFailedMessagesUseCases on the ContactGpDomainModule
 * singleton, rejecting a null result.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.contact_gp_domain.use_case.failed_messages.FailedMessagesUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule_ProvideFailedMessagesUseCasesFactory implements Factory<FailedMessagesUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ContactGpDomainModule_ProvideFailedMessagesUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public FailedMessagesUseCases get() {
    // The tracker provider is queried on each call; this factory keeps no instance of its own.
    return provideFailedMessagesUseCases(eventTrackerProvider.get());
  }

  public static ContactGpDomainModule_ProvideFailedMessagesUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ContactGpDomainModule_ProvideFailedMessagesUseCasesFactory(eventTrackerProvider);
  }

  public static FailedMessagesUseCases provideFailedMessagesUseCases(EventTracker eventTracker) {
    // A null return from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule.INSTANCE.provideFailedMessagesUseCases(eventTracker));
  }
}
