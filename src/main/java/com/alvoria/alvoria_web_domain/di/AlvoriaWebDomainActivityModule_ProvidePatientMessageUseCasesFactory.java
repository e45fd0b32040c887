/*
 * Supplies PatientMessageUseCases from four providers: build repository, user repository, logout
 * handler and event tracker. create() and the constructor only store the providers. get() resolves
 * them at call time and passes them, in that order, to the static providePatientMessageUseCases.
 * That method calls the module's provider method on AlvoriaWebDomainActivityModule.INSTANCE and
 * wraps the call in a null check.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PatientMessageUseCases through AlvoriaWebDomainActivityModule's provider method. This
 * class keeps no result, so every get() calls the module method again.
 */
public final class AlvoriaWebDomainActivityModule_ProvidePatientMessageUseCasesFactory implements Factory<PatientMessageUseCases> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaWebDomainActivityModule_ProvidePatientMessageUseCasesFactory(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PatientMessageUseCases get() {
    // The providers are resolved left to right. If any of them throws, the later providers and the
    // module method are not reached.
    return providePatientMessageUseCases(buildRepositoryProvider.get(), userRepositoryProvider.get(), logoutHandlerProvider.get(), eventTrackerProvider.get());
  }

  public static AlvoriaWebDomainActivityModule_ProvidePatientMessageUseCasesFactory create(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AlvoriaWebDomainActivityModule_ProvidePatientMessageUseCasesFactory(buildRepositoryProvider, userRepositoryProvider, logoutHandlerProvider, eventTrackerProvider);
  }

  public static PatientMessageUseCases providePatientMessageUseCases(
      BuildRepository buildRepository, UserRepository userRepository,
      LogoutHandler logoutHandler, EventTracker eventTracker) {
    // The module is reached through its single static INSTANCE. checkNotNullFromProvides makes a
    // null from the module method fail here, at the providing site, rather than later in the code
    // that receives the use cases. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainActivityModule.INSTANCE.providePatientMessageUseCases(buildRepository, userRepository, logoutHandler, eventTracker));
  }
}
