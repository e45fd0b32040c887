/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance, built lazily when the holder class is first loaded. get just forwards the marker
 * value.
 */
package com.alvoria.alvoria_onboarding_presentation.email;

import dagger.internal.Factory;

public final class EmailFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmailFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
