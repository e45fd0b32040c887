/*
 * Exposes TermsOfServiceViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean,
 * and create() always hands back one shared instance.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms;

import dagger.internal.Factory;

public final class TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TermsOfServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built once, when create() first loads the holder class.
     */
    private static final TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
