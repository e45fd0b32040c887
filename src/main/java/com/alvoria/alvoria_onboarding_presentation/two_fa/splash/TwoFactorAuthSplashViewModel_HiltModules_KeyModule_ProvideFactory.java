/*
 * Dagger factory for KeyModule.provide. get and the static provide both forward to the module, and
 * create always returns the same instance, kept in InstanceHolder.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash;

import dagger.internal.Factory;

public final class TwoFactorAuthSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFactorAuthSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFactorAuthSplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so the instance exists only after create is first called.
   */
  private static final class InstanceHolder {
    private static final TwoFactorAuthSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
