/*
 * Yields a HospitalUserRepository by pulling the database and API from their providers and
 * delegating to the module's providesUsersRepository, which must not return null.
 */
package com.alvoria.access_data.di;

import com.alvoria.access_domain.repository.HospitalUserRepository;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessDataModule_ProvidesUsersRepositoryFactory implements Factory<HospitalUserRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<SwitchApi> apiProvider;

  public AccessDataModule_ProvidesUsersRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<SwitchApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HospitalUserRepository get() {
    return providesUsersRepository(dbProvider.get(), apiProvider.get());
  }

  public static AccessDataModule_ProvidesUsersRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<SwitchApi> apiProvider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new AccessDataModule_ProvidesUsersRepositoryFactory(dbProvider, apiProvider);
  }

  public static HospitalUserRepository providesUsersRepository(SwitchDatabase db, SwitchApi api) {
    // The static method lets callers that already hold a database and API get the repository
    // without going through providers; a null result still fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AccessDataModule.INSTANCE.providesUsersRepository(db, api));
  }
}
