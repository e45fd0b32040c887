/*
 * Supplies the boolean entry for AddHospitalSplashViewModel's key-set registration by delegating
 * to KeyModule.provide, so get always returns true. A single shared instance is held in a lazily
 * loaded holder and returned by create.
 */
package com.alvoria.hospital_switch_presentation.add_hospital;

import dagger.internal.Factory;

public final class AddHospitalSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddHospitalSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddHospitalSplashViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddHospitalSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddHospitalSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
