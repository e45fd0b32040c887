/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>: get() and the static provide() both
 * delegate to it and return true. The factory keeps no state, so create() returns one shared
 * instance from the nested holder.
 */
package com.alvoria.onboarding_presentation.country_select;

import dagger.internal.Factory;

public final class CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CountrySelectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
