/*
 * Dagger factory for KeyModule.provide. get boxes the result of the static provide, which forwards
 * to the module, and create returns one shared instance.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change;

import dagger.internal.Factory;

public final class UsersWorkspacesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsersWorkspacesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsersWorkspacesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds that shared instance, which is built on the first call to create.
   */
  private static final class InstanceHolder {
    private static final UsersWorkspacesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsersWorkspacesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
