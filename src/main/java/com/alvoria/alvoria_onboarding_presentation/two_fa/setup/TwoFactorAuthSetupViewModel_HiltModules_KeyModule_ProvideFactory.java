/*
 * Dagger factory for KeyModule.provide. get boxes the result of the static provide, which forwards
 * to the module, and create returns one shared instance since the factory holds no state.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup;

import dagger.internal.Factory;

public final class TwoFactorAuthSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFactorAuthSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFactorAuthSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder; the instance is built the first time create runs.
   */
  private static final class InstanceHolder {
    private static final TwoFactorAuthSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
