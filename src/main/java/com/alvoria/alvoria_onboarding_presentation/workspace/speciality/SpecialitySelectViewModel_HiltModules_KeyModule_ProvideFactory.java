/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. The static provide forwards to the
 * module, and get boxes the result.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality;

import dagger.internal.Factory;

public final class SpecialitySelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialitySelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialitySelectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class puts off creating the one shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SpecialitySelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialitySelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
