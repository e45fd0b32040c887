/*
 * Supplies a ModifiedNumberRepository on each get by reading a SwitchApi from its provider and
 * passing it to the shared NumberDataModule instance. The static provide method does the same for
 * a caller that already holds an api.
 */
package com.alvoria.number_data.di;

import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.number_domain.repository.ModifiedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NumberDataModule_ProvideModifiedNumberRepositoryFactory implements Factory<ModifiedNumberRepository> {
  private final Provider<SwitchApi> apiProvider;

  public NumberDataModule_ProvideModifiedNumberRepositoryFactory(Provider<SwitchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ModifiedNumberRepository get() {
    return provideModifiedNumberRepository(apiProvider.get());
  }

  public static NumberDataModule_ProvideModifiedNumberRepositoryFactory create(
      Provider<SwitchApi> apiProvider) {
    return new NumberDataModule_ProvideModifiedNumberRepositoryFactory(apiProvider);
  }

  public static ModifiedNumberRepository provideModifiedNumberRepository(SwitchApi api) {
    // A null result from the module method throws a NullPointerException here, not later where the
    // repository is used.
    return Preconditions.checkNotNullFromProvides(NumberDataModule.INSTANCE.provideModifiedNumberRepository(api));
  }
}
