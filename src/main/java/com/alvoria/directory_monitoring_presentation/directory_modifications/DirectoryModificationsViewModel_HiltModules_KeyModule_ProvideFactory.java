/*
 * Dagger factory that supplies the marker boolean for the view model's key-set entry by delegating
 * to KeyModule.provide().
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications;

import dagger.internal.Factory;

public final class DirectoryModificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DirectoryModificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single shared instance on first use, relying on class
    // initialisation for one-time construction.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DirectoryModificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DirectoryModificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectoryModificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
