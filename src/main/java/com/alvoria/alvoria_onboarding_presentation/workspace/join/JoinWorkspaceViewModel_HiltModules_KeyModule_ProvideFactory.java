/*
 * Exposes KeyModule's marker boolean for JoinWorkspaceViewModel as a stateless Factory, so one
 * shared instance serves every caller of create().
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join;

import dagger.internal.Factory;

public final class JoinWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JoinWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JoinWorkspaceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, which makes creation
   * lazy and thread-safe through class initialisation.
   */
  private static final class InstanceHolder {
    private static final JoinWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JoinWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
