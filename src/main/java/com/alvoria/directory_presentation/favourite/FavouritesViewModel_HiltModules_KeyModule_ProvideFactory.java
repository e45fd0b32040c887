/*
 * Supplies KeyModule's key-set entry for FavouritesViewModel to Dagger. get() and provide() both
 * return KeyModule.provide(), and create() returns one shared instance.
 */
package com.alvoria.directory_presentation.favourite;

import dagger.internal.Factory;

public final class FavouritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavouritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavouritesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared factory until create() first reads it, and JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final FavouritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavouritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
