/*
 * Supplies a FavouriteNumberRepository by pulling a SwitchApi and then a SwitchDatabase from their
 * providers on every get. Both are handed to the shared NumberDataModule instance, so this
 * repository is built from a network endpoint and local storage together. The static method allows
 * the same construction when both objects are already at hand.
 */
package com.alvoria.number_data.di;

import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;
import com.alvoria.number_domain.repository.FavouriteNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NumberDataModule_ProvidesFavouriteNumberRepositoryFactory implements Factory<FavouriteNumberRepository> {
  private final Provider<SwitchApi> apiProvider;

  private final Provider<SwitchDatabase> dbProvider;

  public NumberDataModule_ProvidesFavouriteNumberRepositoryFactory(Provider<SwitchApi> apiProvider,
      Provider<SwitchDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public FavouriteNumberRepository get() {
    return providesFavouriteNumberRepository(apiProvider.get(), dbProvider.get());
  }

  public static NumberDataModule_ProvidesFavouriteNumberRepositoryFactory create(
      Provider<SwitchApi> apiProvider, Provider<SwitchDatabase> dbProvider) {
    return new NumberDataModule_ProvidesFavouriteNumberRepositoryFactory(apiProvider, dbProvider);
  }

  public static FavouriteNumberRepository providesFavouriteNumberRepository(SwitchApi api,
      SwitchDatabase db) {
    // The module method's result is null-checked, and a null return throws a NullPointerException
    // at this point rather than surfacing later as a failed lookup.
    return Preconditions.checkNotNullFromProvides(NumberDataModule.INSTANCE.providesFavouriteNumberRepository(api, db));
  }
}
