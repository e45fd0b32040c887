/*
 * Supplies a HospitalNumberRepository through the module method providesNumberRepository. On each
 * get it reads a SwitchApi, a SwitchDatabase and a Logger from their providers and passes all
 * three to the shared NumberDataModule instance. The class name follows the module method's name
 * rather than the returned type.
 */
package com.alvoria.number_data.di;

import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;
import com.alvoria.number_domain.repository.HospitalNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NumberDataModule_ProvidesNumberRepositoryFactory implements Factory<HospitalNumberRepository> {
  private final Provider<SwitchApi> apiProvider;

  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<Logger> loggerProvider;

  public NumberDataModule_ProvidesNumberRepositoryFactory(Provider<SwitchApi> apiProvider,
      Provider<SwitchDatabase> dbProvider, Provider<Logger> loggerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HospitalNumberRepository get() {
    // Java evaluates the arguments left to right, so api, db and logger are fetched in that order.
    // If one provider throws, the later ones are not called and the module method never runs.
    return providesNumberRepository(apiProvider.get(), dbProvider.get(), loggerProvider.get());
  }

  public static NumberDataModule_ProvidesNumberRepositoryFactory create(
      Provider<SwitchApi> apiProvider, Provider<SwitchDatabase> dbProvider,
      Provider<Logger> loggerProvider) {
    return new NumberDataModule_ProvidesNumberRepositoryFactory(apiProvider, dbProvider, loggerProvider);
  }

  public static HospitalNumberRepository providesNumberRepository(SwitchApi api, SwitchDatabase db,
      Logger logger) {
    // A null returned by the module method throws a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(NumberDataModule.INSTANCE.providesNumberRepository(api, db, logger));
  }
}
