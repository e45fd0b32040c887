/*
 * Builds ContactGpUseCases for Dagger from an event tracker, a config repository, a user
 * repository and a logged-in user repository. The four providers are fixed at construction. get()
 * resolves each of them on every call and passes the values to
 * ContactGpDomainModule.providesContactGpUseCases, and the result is checked for null before it is
 * returned.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.contact_gp_domain.use_case.ContactGpUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule_ProvidesContactGpUseCasesFactory implements Factory<ContactGpUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public ContactGpDomainModule_ProvidesContactGpUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public ContactGpUseCases get() {
    // Arguments go in the order eventTracker, config, user, loggedInUser. This differs from the GP
    // details factory's order, so argument lists cannot be copied between the two factories by
    // position.
    return providesContactGpUseCases(eventTrackerProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static ContactGpDomainModule_ProvidesContactGpUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new ContactGpDomainModule_ProvidesContactGpUseCasesFactory(eventTrackerProvider, configRepositoryProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the four instances and want to skip the
   * providers. It still applies the null check, so a null module result throws instead of being
   * returned.
   */
  public static ContactGpUseCases providesContactGpUseCases(EventTracker eventTracker,
      ConfigRepository configRepository, UserRepository userRepository,
      LoggedInUserRepository loggedInUserRepository) {
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule.INSTANCE.providesContactGpUseCases(eventTracker, configRepository, userRepository, loggedInUserRepository));
  }
}
