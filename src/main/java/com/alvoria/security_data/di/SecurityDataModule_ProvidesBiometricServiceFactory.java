/*
 * Supplies a BiometricService that SecurityDataModule builds from the Application. get reads the
 * application from its provider on every call and passes it to the static
 * providesBiometricService, which calls the module's INSTANCE and rejects a null result.
 */
package com.alvoria.security_data.di;

import android.app.Application;

import com.alvoria.security_domain.service.BiometricService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDataModule_ProvidesBiometricServiceFactory implements Factory<BiometricService> {
  private final Provider<Application> appProvider;

  public SecurityDataModule_ProvidesBiometricServiceFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BiometricService get() {
    return providesBiometricService(appProvider.get());
  }

  public static SecurityDataModule_ProvidesBiometricServiceFactory create(
      Provider<Application> appProvider) {
    return new SecurityDataModule_ProvidesBiometricServiceFactory(appProvider);
  }

  public static BiometricService providesBiometricService(Application app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null service from this path.
    return Preconditions.checkNotNullFromProvides(SecurityDataModule.INSTANCE.providesBiometricService(app));
  }
}
