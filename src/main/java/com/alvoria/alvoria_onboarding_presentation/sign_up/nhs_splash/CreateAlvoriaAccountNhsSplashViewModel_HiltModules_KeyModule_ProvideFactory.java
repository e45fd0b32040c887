/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. Both get() and the static provide()
 * end in that module method, so every call returns true.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash;

import dagger.internal.Factory;

public final class CreateAlvoriaAccountNhsSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAlvoriaAccountNhsSplashViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAlvoriaAccountNhsSplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: INSTANCE is built when create() first touches this class, and that single
   * object is then shared by all callers.
   */
  private static final class InstanceHolder {
    private static final CreateAlvoriaAccountNhsSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAlvoriaAccountNhsSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
