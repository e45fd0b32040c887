/*
 * Exposes the boolean from RecentItemOptionsViewModel_HiltModules.KeyModule.provide() as a
 * Factory. create() returns one shared stateless instance from InstanceHolder, which the JVM
 * initialises only on first access.
 */
package com.alvoria.home_presentation.recent;

import dagger.internal.Factory;

public final class RecentItemOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecentItemOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecentItemOptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecentItemOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentItemOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
