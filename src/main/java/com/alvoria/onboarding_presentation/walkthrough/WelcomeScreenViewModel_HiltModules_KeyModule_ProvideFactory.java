/*
 * Exposes KeyModule.provide as a Factory<Boolean>, so get always returns a boxed true.
 */
package com.alvoria.onboarding_presentation.walkthrough;

import dagger.internal.Factory;

public final class WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first call to create, so every caller of create
   * shares one factory instance.
   */
  private static final class InstanceHolder {
    private static final WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
