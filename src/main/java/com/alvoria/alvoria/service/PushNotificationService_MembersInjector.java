/*
 * Fills three fields of an existing PushNotificationService: its user repository, its notification
 * registration repository and its event tracker. injectMembers resolves each provider and assigns
 * the result through static per-field setters, always in that order. Each setter can also be
 * called on its own with an already resolved value. The fields are written directly, so they must
 * be visible within this package, and they stay unset until injection runs.
 */
package com.alvoria.alvoria.service;

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  private final Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PushNotificationService_MembersInjector(
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
    this.notificationRegistrationRepositoryProvider = notificationRegistrationRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PushNotificationService_MembersInjector(alvoriaUserRepositoryProvider, notificationRegistrationRepositoryProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectAlvoriaUserRepository(instance, alvoriaUserRepositoryProvider.get());
    injectNotificationRegistrationRepository(instance, notificationRegistrationRepositoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Assigns with no null check, so a null repository is stored as given. The same holds for the
   * other two setters.
   */
  public static void injectAlvoriaUserRepository(PushNotificationService instance,
      UserRepository alvoriaUserRepository) {
    instance.alvoriaUserRepository = alvoriaUserRepository;
  }

  public static void injectNotificationRegistrationRepository(PushNotificationService instance,
      NotificationRegistrationRepository notificationRegistrationRepository) {
    instance.notificationRegistrationRepository = notificationRegistrationRepository;
  }

  public static void injectEventTracker(PushNotificationService instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
