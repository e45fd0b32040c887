/*
 * Supplies KeyModule's marker value to Dagger by delegating provide() to KeyModule.provide().
 */
package com.alvoria.admin_presentation.access;

import dagger.internal.Factory;

public final class AccessRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccessRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so all callers share one instance, which the holder class
    // creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccessRequestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccessRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
