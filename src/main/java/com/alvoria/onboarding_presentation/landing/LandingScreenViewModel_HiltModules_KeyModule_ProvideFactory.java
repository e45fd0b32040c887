/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, with get() and the static provide() both
 * forwarding to it. The factory holds no fields, so create() hands out a single instance, built
 * once when the nested holder class is first loaded.
 */
package com.alvoria.onboarding_presentation.landing;

import dagger.internal.Factory;

public final class LandingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandingScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandingScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LandingScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
