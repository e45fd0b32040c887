/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. get boxes the boolean from the static
 * provide, which delegates straight to the module.
 */
package com.alvoria.confirm_password_presentation.password;

import dagger.internal.Factory;

public final class ConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared factory until create first touches it, and
   * the JVM initializes it only once.
   */
  private static final class InstanceHolder {
    private static final ConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
