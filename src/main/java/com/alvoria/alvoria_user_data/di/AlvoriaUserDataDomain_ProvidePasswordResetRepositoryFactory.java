/*
 * Provides the PasswordResetRepository from a single AlvoriaApi dependency. get resolves the API
 * provider and passes the result to the static providePasswordResetRepository, which calls the
 * method of the same name on AlvoriaUserDataDomain.INSTANCE. The provider is resolved again on
 * every get.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvidePasswordResetRepositoryFactory implements Factory<PasswordResetRepository> {
  private final Provider<AlvoriaApi> alvoriaApiProvider;

  public AlvoriaUserDataDomain_ProvidePasswordResetRepositoryFactory(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    this.alvoriaApiProvider = alvoriaApiProvider;
  }

  @Override
  public PasswordResetRepository get() {
    return providePasswordResetRepository(alvoriaApiProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvidePasswordResetRepositoryFactory create(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    return new AlvoriaUserDataDomain_ProvidePasswordResetRepositoryFactory(alvoriaApiProvider);
  }

  public static PasswordResetRepository providePasswordResetRepository(AlvoriaApi alvoriaApi) {
    // A null result makes checkNotNullFromProvides throw NullPointerException; otherwise the value
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providePasswordResetRepository(alvoriaApi));
  }
}
