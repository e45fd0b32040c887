/*
 * Builds the HospitalInviteRepository the injector asks for by fetching a SwitchDatabase and a
 * SwitchApi from the two stored providers and passing them to the module's
 * providesUserInviteRepository.
 */
package com.alvoria.access_data.di;

import com.alvoria.access_domain.repository.HospitalInviteRepository;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessDataModule_ProvidesUserInviteRepositoryFactory implements Factory<HospitalInviteRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<SwitchApi> apiProvider;

  public AccessDataModule_ProvidesUserInviteRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<SwitchApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HospitalInviteRepository get() {
    // The providers are read at call time, not at construction, so create can wire them up before
    // their values exist.
    return providesUserInviteRepository(dbProvider.get(), apiProvider.get());
  }

  public static AccessDataModule_ProvidesUserInviteRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<SwitchApi> apiProvider) {
    return new AccessDataModule_ProvidesUserInviteRepositoryFactory(dbProvider, apiProvider);
  }

  public static HospitalInviteRepository providesUserInviteRepository(SwitchDatabase db,
      SwitchApi api) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(AccessDataModule.INSTANCE.providesUserInviteRepository(db, api));
  }
}
