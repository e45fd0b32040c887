/*
 * Supplies ScribeViewModel's key-set marker as a Dagger factory. It delegates to KeyModule.provide
 * and shares one stateless instance.
 */
package com.alvoria.alvoria_web_presentation.scribe;

import dagger.internal.Factory;

public final class ScribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScribeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE on the first create() call, and class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
