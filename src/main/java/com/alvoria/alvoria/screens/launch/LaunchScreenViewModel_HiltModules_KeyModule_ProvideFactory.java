/*
 * Exposes KeyModule.provide() through Dagger's Factory interface, so the key-set entry can be
 * resolved like any other provider. The factory holds no state, so create() returns one shared
 * instance.
 */
package com.alvoria.alvoria.screens.launch;

import dagger.internal.Factory;

public final class LaunchScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LaunchScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LaunchScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers construction until create() first touches it, and JVM class
     * initialization runs that construction once.
     */
    private static final LaunchScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
