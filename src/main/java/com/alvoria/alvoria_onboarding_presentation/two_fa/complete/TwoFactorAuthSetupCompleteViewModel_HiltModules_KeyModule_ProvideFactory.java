/*
 * Dagger factory for KeyModule.provide. get and the static provide both forward to the module
 * method, and create returns one shared instance because the factory has no fields.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete;

import dagger.internal.Factory;

public final class TwoFactorAuthSetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFactorAuthSetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFactorAuthSetupCompleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the shared instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final TwoFactorAuthSetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthSetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
