/*
 * Hands KeyModule's marker value to the injection graph through one shared factory instance: get
 * boxes the boolean from KeyModule.provide, and create returns the same lazily built instance on
 * every call.
 */
package com.alvoria.settings_presentation.account_details;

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

  private static final class InstanceHolder {
    private static final AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
