/*
 * Produces the NotificationRegistrationRepository by fetching an AlvoriaApi and the
 * UserPreferences from their providers and handing them, in that order, to the matching method on
 * AlvoriaUserDataDomain.INSTANCE. create and the constructor only capture the providers, and get
 * resolves them on each call. The static method can be called directly with dependencies that are
 * already built.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvideNotificationRegistrationRepositoryFactory implements Factory<NotificationRegistrationRepository> {
  private final Provider<AlvoriaApi> alvoriaApiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AlvoriaUserDataDomain_ProvideNotificationRegistrationRepositoryFactory(
      Provider<AlvoriaApi> alvoriaApiProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.alvoriaApiProvider = alvoriaApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public NotificationRegistrationRepository get() {
    return provideNotificationRegistrationRepository(alvoriaApiProvider.get(), userPreferencesProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvideNotificationRegistrationRepositoryFactory create(
      Provider<AlvoriaApi> alvoriaApiProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new AlvoriaUserDataDomain_ProvideNotificationRegistrationRepositoryFactory(alvoriaApiProvider, userPreferencesProvider);
  }

  public static NotificationRegistrationRepository provideNotificationRegistrationRepository(
      AlvoriaApi alvoriaApi, UserPreferences userPreferences) {
    // The null check turns a null return into an immediate NullPointerException here, so the null
    // never reaches the places it is injected.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.provideNotificationRegistrationRepository(alvoriaApi, userPreferences));
  }
}
