/*
 * Supplies an AccessRequestRepository on demand by pulling a SwitchDatabase and a SwitchApi from
 * their providers and handing them to the module's provider method, which must not return null.
 */
package com.alvoria.access_data.di;

import com.alvoria.access_domain.repository.AccessRequestRepository;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessDataModule_ProvidesAccessRequestRepositoryFactory implements Factory<AccessRequestRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<SwitchApi> apiProvider;

  public AccessDataModule_ProvidesAccessRequestRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<SwitchApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AccessRequestRepository get() {
    // Both providers are queried on every get call, database first, and nothing is cached here;
    // whether the same repository comes back each time depends on the module method.
    return providesAccessRequestRepository(dbProvider.get(), apiProvider.get());
  }

  public static AccessDataModule_ProvidesAccessRequestRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<SwitchApi> apiProvider) {
    return new AccessDataModule_ProvidesAccessRequestRepositoryFactory(dbProvider, apiProvider);
  }

  public static AccessRequestRepository providesAccessRequestRepository(SwitchDatabase db,
      SwitchApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing it on.
    return Preconditions.checkNotNullFromProvides(AccessDataModule.INSTANCE.providesAccessRequestRepository(db, api));
  }
}
