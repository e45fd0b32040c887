/*
 * Supplies the constant true from KeyModule.provide() to Dagger as a Factory<Boolean>, and
 * create() returns one shared instance each time.
 */
package com.alvoria.security_presentation.pin.biometric.setup;

import dagger.internal.Factory;

public final class BiometricSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiometricSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final BiometricSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
