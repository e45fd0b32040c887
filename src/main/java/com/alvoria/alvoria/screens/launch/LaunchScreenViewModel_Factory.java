/*
 * Builds LaunchScreenViewModel instances from three dependencies: a user repository, a security
 * PIN repository and an event tracker, each held as a provider. get() resolves all three providers
 * and passes the results to newInstance, which calls the view model constructor. create() only
 * wraps the providers in a new factory and resolves nothing.
 */
package com.alvoria.alvoria.screens.launch;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchScreenViewModel_Factory implements Factory<LaunchScreenViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SecurityPinRepository> securityPinRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public LaunchScreenViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.securityPinRepositoryProvider = securityPinRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public LaunchScreenViewModel get() {
    // Providers are resolved in constructor order: user repository, PIN repository, then event
    // tracker. This factory caches nothing, so each call builds a new view model.
    return newInstance(userRepositoryProvider.get(), securityPinRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static LaunchScreenViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new LaunchScreenViewModel_Factory(userRepositoryProvider, securityPinRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can build the view model without
   * a factory instance or any providers.
   */
  public static LaunchScreenViewModel newInstance(UserRepository userRepository,
      SecurityPinRepository securityPinRepository, EventTracker eventTracker) {
    return new LaunchScreenViewModel(userRepository, securityPinRepository, eventTracker);
  }
}
