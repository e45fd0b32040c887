/*
 * Builds a WorkspaceAgreementRepository by resolving an AlvoriaApi and UserPreferences from two
 * providers and passing them to AlvoriaUserDataDomain.INSTANCE. create wraps the providers in a
 * new factory, and get resolves both on each call. The static method makes the module call and
 * rejects a null result.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.WorkspaceAgreementRepository;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WorkspaceAgreementRepository from an AlvoriaApi and UserPreferences. Nothing is cached
 * between calls.
 */
public final class AlvoriaUserDataDomain_ProvidesWorkspaceAgreementRepositoryFactory implements Factory<WorkspaceAgreementRepository> {
  private final Provider<AlvoriaApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AlvoriaUserDataDomain_ProvidesWorkspaceAgreementRepositoryFactory(
      Provider<AlvoriaApi> apiProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public WorkspaceAgreementRepository get() {
    // The API provider is resolved before the preferences provider, so an exception from the first
    // means the second is never asked.
    return providesWorkspaceAgreementRepository(apiProvider.get(), userPreferencesProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvidesWorkspaceAgreementRepositoryFactory create(
      Provider<AlvoriaApi> apiProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new AlvoriaUserDataDomain_ProvidesWorkspaceAgreementRepositoryFactory(apiProvider, userPreferencesProvider);
  }

  public static WorkspaceAgreementRepository providesWorkspaceAgreementRepository(AlvoriaApi api,
      UserPreferences userPreferences) {
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesWorkspaceAgreementRepository(api, userPreferences));
  }
}
