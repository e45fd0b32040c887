/*
 * Wraps KeyModule.provide in a Factory<Boolean>; get returns true, boxed, on every call.
 */
package com.alvoria.onboarding_presentation.sign_up.role;

import dagger.internal.Factory;

public final class RoleSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoleSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoleSelectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on the first create call; class initialization guarantees it is built
   * once, even across threads.
   */
  private static final class InstanceHolder {
    private static final RoleSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoleSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
