/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance held in
 * a holder class, and get() boxes the constant true on every call.
 */
package com.alvoria.alvoria_web_presentation.account;

import dagger.internal.Factory;

public final class AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, which gives a single instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
