/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, and create() always returns the same
 * single instance.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up;

import dagger.internal.Factory;

public final class AlvoriaSignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlvoriaSignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlvoriaSignUpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder builds the instance lazily and only once, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AlvoriaSignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlvoriaSignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
