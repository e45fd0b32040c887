/*
 * Builds EditNumberUseCases for Dagger from a HospitalNumberRepository, an EventTracker and a
 * LoggedInUserRepository, resolving each provider only when get() runs and forwarding the values
 * to EditDirectoryModule.INSTANCE.provideEditNumberUseCases. The static provideEditNumberUseCases
 * lets callers with ready objects bypass the providers, and on both paths a null from the module
 * becomes a NullPointerException.
 */
package com.alvoria.directory_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.directory_domain.use_case.number.EditNumberUseCases;
import com.alvoria.number_domain.repository.HospitalNumberRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditDirectoryModule_ProvideEditNumberUseCasesFactory implements Factory<EditNumberUseCases> {
  private final Provider<HospitalNumberRepository> numberRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  public EditDirectoryModule_ProvideEditNumberUseCasesFactory(
      Provider<HospitalNumberRepository> numberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get(), so building the factory never
    // creates a repository.
    this.numberRepositoryProvider = numberRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
  }

  @Override
  public EditNumberUseCases get() {
    // Providers are asked left to right on every call; one that throws stops the rest, and the
    // module method is never reached.
    return provideEditNumberUseCases(numberRepositoryProvider.get(), eventTrackerProvider.get(), switchUserRepositoryProvider.get());
  }

  public static EditDirectoryModule_ProvideEditNumberUseCasesFactory create(
      Provider<HospitalNumberRepository> numberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    return new EditDirectoryModule_ProvideEditNumberUseCasesFactory(numberRepositoryProvider, eventTrackerProvider, switchUserRepositoryProvider);
  }

  public static EditNumberUseCases provideEditNumberUseCases(
      HospitalNumberRepository numberRepository, EventTracker eventTracker,
      LoggedInUserRepository switchUserRepository) {
    // A null from EditDirectoryModule is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(EditDirectoryModule.INSTANCE.provideEditNumberUseCases(numberRepository, eventTracker, switchUserRepository));
  }
}
