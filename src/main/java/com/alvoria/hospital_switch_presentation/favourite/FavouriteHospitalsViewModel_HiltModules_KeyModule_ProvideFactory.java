/*
 * Provides the key-set entry for FavouriteHospitalsViewModel: get and provide both return
 * KeyModule.provide, which is always true. create hands out one shared instance from a holder
 * class, initialised on first use.
 */
package com.alvoria.hospital_switch_presentation.favourite;

import dagger.internal.Factory;

public final class FavouriteHospitalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavouriteHospitalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavouriteHospitalsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavouriteHospitalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavouriteHospitalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
