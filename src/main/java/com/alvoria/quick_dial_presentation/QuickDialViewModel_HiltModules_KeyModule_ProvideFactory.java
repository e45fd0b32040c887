/*
 * Supplies KeyModule's key-set boolean to Dagger by delegating to KeyModule.provide; the factory
 * keeps no state, so create hands out one shared instance.
 */
package com.alvoria.quick_dial_presentation;

import dagger.internal.Factory;

public final class QuickDialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickDialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickDialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final QuickDialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickDialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
