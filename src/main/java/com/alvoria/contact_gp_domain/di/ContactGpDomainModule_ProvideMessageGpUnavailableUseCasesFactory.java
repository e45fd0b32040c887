/*
 * Supplies MessageGpUnavailableUseCases to the dependency graph: each get() takes an EventTracker
 * from its provider and hands it to provideMessageGpUnavailableUseCases on the
 * ContactGpDomainModule singleton, rejecting a null result.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.contact_gp_domain.use_case.MessageGpUnavailableUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule_ProvideMessageGpUnavailableUseCasesFactory implements Factory<MessageGpUnavailableUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ContactGpDomainModule_ProvideMessageGpUnavailableUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MessageGpUnavailableUseCases get() {
    // The tracker is fetched anew on every call, and this factory stores no result between calls.
    return provideMessageGpUnavailableUseCases(eventTrackerProvider.get());
  }

  public static ContactGpDomainModule_ProvideMessageGpUnavailableUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ContactGpDomainModule_ProvideMessageGpUnavailableUseCasesFactory(eventTrackerProvider);
  }

  public static MessageGpUnavailableUseCases provideMessageGpUnavailableUseCases(
      EventTracker eventTracker) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing it on.
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule.INSTANCE.provideMessageGpUnavailableUseCases(eventTracker));
  }
}
