/*
 * Supplies an ExcludedNumberRepository on each get by reading a SwitchApi from its provider and
 * passing it to the shared NumberDataModule instance. The static provide method does the same for
 * a caller that already holds an api.
 */
package com.alvoria.number_data.di;

import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.number_domain.repository.ExcludedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NumberDataModule_ProvideExcludedNumberRepositoryFactory implements Factory<ExcludedNumberRepository> {
  private final Provider<SwitchApi> apiProvider;

  public NumberDataModule_ProvideExcludedNumberRepositoryFactory(Provider<SwitchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExcludedNumberRepository get() {
    return provideExcludedNumberRepository(apiProvider.get());
  }

  public static NumberDataModule_ProvideExcludedNumberRepositoryFactory create(
      Provider<SwitchApi> apiProvider) {
    return new NumberDataModule_ProvideExcludedNumberRepositoryFactory(apiProvider);
  }

  public static ExcludedNumberRepository provideExcludedNumberRepository(SwitchApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(NumberDataModule.INSTANCE.provideExcludedNumberRepository(api));
  }
}
