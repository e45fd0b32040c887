/*
 * Serves the constant true from PinSetupViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean> with one shared instance.
 */
package com.alvoria.security_presentation.pin.setup.pin;

import dagger.internal.Factory;

public final class PinSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance instead of allocating a new one, since the factory has
    // no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PinSetupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PinSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
