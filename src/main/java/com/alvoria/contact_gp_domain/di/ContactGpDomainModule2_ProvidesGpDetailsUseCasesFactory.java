/*
 * Builds GPDetailsUseCases for Dagger from five dependencies: a GP contact repository, an event
 * tracker, config, the logged-in user repository and the user repository. The providers are stored
 * at construction. Each get() call resolves all five and hands them to
 * ContactGpDomainModule2.providesGpDetailsUseCases, and the result is null-checked. The static
 * providesGpDetailsUseCases lets a caller that already holds the dependencies skip the providers.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.contact_gp_domain.use_case.GPDetailsUseCases;
import com.alvoria.gp_domain.repository.GPContactRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule2_ProvidesGpDetailsUseCasesFactory implements Factory<GPDetailsUseCases> {
  private final Provider<GPContactRepository> repositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ContactGpDomainModule2_ProvidesGpDetailsUseCasesFactory(
      Provider<GPContactRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GPDetailsUseCases get() {
    // Every call asks the module for a new GPDetailsUseCases. Whether the five dependencies are
    // shared instances depends on how their providers are scoped, not on this factory.
    return providesGpDetailsUseCases(repositoryProvider.get(), eventTrackerProvider.get(), configRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Unlike the parameterless factories, which share one instance, this returns a fresh factory on
   * each call because it carries the caller's providers.
   */
  public static ContactGpDomainModule2_ProvidesGpDetailsUseCasesFactory create(
      Provider<GPContactRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ContactGpDomainModule2_ProvidesGpDetailsUseCasesFactory(repositoryProvider, eventTrackerProvider, configRepositoryProvider, loggedInUserRepositoryProvider, userRepositoryProvider);
  }

  public static GPDetailsUseCases providesGpDetailsUseCases(GPContactRepository repository,
      EventTracker eventTracker, ConfigRepository configRepository,
      LoggedInUserRepository loggedInUserRepository, UserRepository userRepository) {
    // checkNotNullFromProvides throws when the module returns null, so a provides method that
    // yields null is reported at injection time.
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule2.INSTANCE.providesGpDetailsUseCases(repository, eventTracker, configRepository, loggedInUserRepository, userRepository));
  }
}
