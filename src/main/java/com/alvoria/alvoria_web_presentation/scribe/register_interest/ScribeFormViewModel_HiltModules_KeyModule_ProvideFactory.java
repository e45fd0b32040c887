/*
 * Exposes KeyModule.provide() as a Factory<Boolean> and boxes its value on each get(). create()
 * hands out one shared instance held by a lazily initialised holder class.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest;

import dagger.internal.Factory;

public final class ScribeFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to Boolean here.
    return provide();
  }

  public static ScribeFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScribeFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScribeFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScribeFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
