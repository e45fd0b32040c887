/*
 * Builds BiometricSetupViewModel instances for Dagger. get() pulls a BiometricSetupUseCases from
 * the stored provider and passes it to newInstance, while create() wraps a provider in a new
 * factory.
 */
package com.alvoria.security_presentation.pin.biometric.setup;

import com.alvoria.security_domain.use_case.BiometricSetupUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricSetupViewModel_Factory implements Factory<BiometricSetupViewModel> {
  /**
   * The factory resolves this provider on every get() call and keeps no value of its own, so each
   * view model receives whatever the provider returns at that moment.
   */
  private final Provider<BiometricSetupUseCases> useCasesProvider;

  public BiometricSetupViewModel_Factory(Provider<BiometricSetupUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public BiometricSetupViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static BiometricSetupViewModel_Factory create(
      Provider<BiometricSetupUseCases> useCasesProvider) {
    return new BiometricSetupViewModel_Factory(useCasesProvider);
  }

  public static BiometricSetupViewModel newInstance(BiometricSetupUseCases useCases) {
    return new BiometricSetupViewModel(useCases);
  }
}
