/*
 * Creates LogoutService instances for Dagger, each built around a
 * NotificationRegistrationRepository taken from the single held provider. create() only wraps that
 * provider, and get() does the resolving and construction.
 */
package com.alvoria.alvoria.service;

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutService_Factory implements Factory<LogoutService> {
  private final Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider;

  public LogoutService_Factory(
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    this.notificationRegistrationRepositoryProvider = notificationRegistrationRepositoryProvider;
  }

  @Override
  public LogoutService get() {
    // Resolves the provider on every call and caches nothing, so each call builds a new
    // LogoutService.
    return newInstance(notificationRegistrationRepositoryProvider.get());
  }

  public static LogoutService_Factory create(
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    return new LogoutService_Factory(notificationRegistrationRepositoryProvider);
  }

  /**
   * Static entry point that builds the service from an already resolved repository, without
   * needing a factory or a provider.
   */
  public static LogoutService newInstance(
      NotificationRegistrationRepository notificationRegistrationRepository) {
    return new LogoutService(notificationRegistrationRepository);
  }
}
