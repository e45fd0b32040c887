/*
 * Exposes the KeyModule's boolean as a Factory<Boolean>. create hands out one shared instance,
 * held lazily in InstanceHolder, and get and provide both defer to KeyModule.provide, so every
 * call yields true.
 */
package com.alvoria.admin_presentation.invites;

import dagger.internal.Factory;

public final class InvitesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvitesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvitesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InvitesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
