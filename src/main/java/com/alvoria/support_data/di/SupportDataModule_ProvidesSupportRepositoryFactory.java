/*
 * Provides SupportRepository to Dagger. get takes a SwitchApi from the held provider and passes it
 * to SupportDataModule's providesSupportRepository, reached through the module's INSTANCE field. A
 * new call to the module is made on every get.
 */
package com.alvoria.support_data.di;

import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.support_domain.repository.SupportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportDataModule_ProvidesSupportRepositoryFactory implements Factory<SupportRepository> {
  private final Provider<SwitchApi> apiProvider;

  public SupportDataModule_ProvidesSupportRepositoryFactory(Provider<SwitchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportRepository get() {
    return providesSupportRepository(apiProvider.get());
  }

  public static SupportDataModule_ProvidesSupportRepositoryFactory create(
      Provider<SwitchApi> apiProvider) {
    return new SupportDataModule_ProvidesSupportRepositoryFactory(apiProvider);
  }

  public static SupportRepository providesSupportRepository(SwitchApi api) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here instead of reaching the code it is injected into.
    return Preconditions.checkNotNullFromProvides(SupportDataModule.INSTANCE.providesSupportRepository(api));
  }
}
