/*
 * Supplies PinEntryUseCases to Dagger from a pin repository, a user repository and an event
 * tracker. create stores the three providers. Every get call resolves them in that order and
 * passes them to the static providesPinEntryUseCases, which delegates to SecurityDomainModule's
 * INSTANCE. No result is kept, so each get call asks the module again.
 */
package com.alvoria.security_domain.di;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.security_domain.use_case.PinEntryUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDomainModule_ProvidesPinEntryUseCasesFactory implements Factory<PinEntryUseCases> {
  private final Provider<SecurityPinRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SecurityDomainModule_ProvidesPinEntryUseCasesFactory(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PinEntryUseCases get() {
    // If any provider throws, the later providers are not resolved and the module method is not
    // reached.
    return providesPinEntryUseCases(repositoryProvider.get(), userRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SecurityDomainModule_ProvidesPinEntryUseCasesFactory create(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SecurityDomainModule_ProvidesPinEntryUseCasesFactory(repositoryProvider, userRepositoryProvider, eventTrackerProvider);
  }

  public static PinEntryUseCases providesPinEntryUseCases(SecurityPinRepository repository,
      UserRepository userRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // never receive a null PinEntryUseCases.
    return Preconditions.checkNotNullFromProvides(SecurityDomainModule.INSTANCE.providesPinEntryUseCases(repository, userRepository, eventTracker));
  }
}
