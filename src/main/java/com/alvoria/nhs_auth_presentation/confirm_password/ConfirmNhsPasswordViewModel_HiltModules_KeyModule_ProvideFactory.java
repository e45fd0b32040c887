/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. The factory holds no state, so create
 * returns one shared instance kept in InstanceHolder, which the JVM builds on first use.
 */
package com.alvoria.nhs_auth_presentation.confirm_password;

import dagger.internal.Factory;

public final class ConfirmNhsPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy the Factory interface.
    return provide();
  }

  public static ConfirmNhsPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmNhsPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConfirmNhsPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmNhsPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
