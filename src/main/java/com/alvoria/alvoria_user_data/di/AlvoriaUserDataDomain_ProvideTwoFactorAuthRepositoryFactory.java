/*
 * Provides the TwoFactorAuthRepository from a single AlvoriaApi dependency. get resolves the API
 * provider and passes the result to the static provideTwoFactorAuthRepository, which calls the
 * method of the same name on AlvoriaUserDataDomain.INSTANCE. The provider is resolved again on
 * every get.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.TwoFactorAuthRepository;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvideTwoFactorAuthRepositoryFactory implements Factory<TwoFactorAuthRepository> {
  private final Provider<AlvoriaApi> alvoriaApiProvider;

  public AlvoriaUserDataDomain_ProvideTwoFactorAuthRepositoryFactory(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    this.alvoriaApiProvider = alvoriaApiProvider;
  }

  @Override
  public TwoFactorAuthRepository get() {
    return provideTwoFactorAuthRepository(alvoriaApiProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvideTwoFactorAuthRepositoryFactory create(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    return new AlvoriaUserDataDomain_ProvideTwoFactorAuthRepositoryFactory(alvoriaApiProvider);
  }

  public static TwoFactorAuthRepository provideTwoFactorAuthRepository(AlvoriaApi alvoriaApi) {
    // A null result makes checkNotNullFromProvides throw NullPointerException; otherwise the value
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.provideTwoFactorAuthRepository(alvoriaApi));
  }
}
