/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and both get() and the static
 * provide() delegate to it. create() always returns one shared instance.
 */
package com.alvoria.alvoria_onboarding_presentation.security;

import dagger.internal.Factory;

public final class SecuritySetupSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecuritySetupSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecuritySetupSplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building that instance until create() first loads this class, so JVM class
   * initialization gives lazy, once-only setup.
   */
  private static final class InstanceHolder {
    private static final SecuritySetupSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecuritySetupSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
