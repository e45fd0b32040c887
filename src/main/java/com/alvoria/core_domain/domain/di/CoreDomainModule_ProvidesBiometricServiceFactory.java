/*
 * Supplies BiometricService by giving the Application from its provider to
 * CoreDomainModule.INSTANCE.providesBiometricService on every get() call. Nothing is stored
 * between calls.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.service.BiometricService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvidesBiometricServiceFactory implements Factory<BiometricService> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvidesBiometricServiceFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BiometricService get() {
    return providesBiometricService(appProvider.get());
  }

  public static CoreDomainModule_ProvidesBiometricServiceFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvidesBiometricServiceFactory(appProvider);
  }

  public static BiometricService providesBiometricService(Application app) {
    // Preconditions rejects a null service with a NullPointerException, so a module method that
    // returns null fails at injection time.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.providesBiometricService(app));
  }
}
