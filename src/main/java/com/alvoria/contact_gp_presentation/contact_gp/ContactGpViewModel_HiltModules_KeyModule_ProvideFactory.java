/*
 * Exposes KeyModule's boolean key-set entry as a Dagger factory. The value is always true and the
 * factory holds no state, so create() returns the single instance kept in InstanceHolder, which is
 * built on first use.
 */
package com.alvoria.contact_gp_presentation.contact_gp;

import dagger.internal.Factory;

public final class ContactGpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactGpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactGpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContactGpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactGpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
