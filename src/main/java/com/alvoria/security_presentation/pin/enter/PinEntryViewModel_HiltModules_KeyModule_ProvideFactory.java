/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>; get() and the static provide() both
 * yield true.
 */
package com.alvoria.security_presentation.pin.enter;

import dagger.internal.Factory;

public final class PinEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PinEntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded only when create() first reads INSTANCE, so every caller shares one
   * stateless factory.
   */
  private static final class InstanceHolder {
    private static final PinEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
