/*
 * Supplies KeyModule's marker value to Dagger by forwarding provide() to KeyModule.provide().
 */
package com.alvoria.admin_presentation.dashbaord.container;

import dagger.internal.Factory;

public final class AdminContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so one shared instance is returned every time, created lazily by
    // the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminContainerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdminContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
