/*
 * Wraps KeyModule.provide() in a Factory<Boolean> so Dagger can read the key-set flag, which is
 * always true.
 */
package com.alvoria.security_presentation.pin.setup.complete;

import dagger.internal.Factory;

public final class SecuritySetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecuritySetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static path is used when no factory object is needed; it forwards straight to the module
   * method.
   */
  public static boolean provide() {
    return SecuritySetupCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SecuritySetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecuritySetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
