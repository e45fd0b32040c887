/*
 * Provides KeyModule's true marker for HealthcareRoleSelectViewModel as a Dagger Factory of
 * Boolean. create returns a lazily built singleton, and get and the static provide both delegate
 * to KeyModule.provide.
 */
package com.alvoria.alvoria_onboarding_presentation.role;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthcareRoleSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into the Boolean that the interface requires.
    return provide();
  }

  public static HealthcareRoleSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthcareRoleSelectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HealthcareRoleSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthcareRoleSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
