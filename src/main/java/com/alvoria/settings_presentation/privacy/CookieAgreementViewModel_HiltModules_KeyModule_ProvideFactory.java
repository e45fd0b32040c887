/*
 * Supplies the KeyModule marker for CookieAgreementViewModel through one shared, stateless Factory
 * instance.
 */
package com.alvoria.settings_presentation.privacy;

import dagger.internal.Factory;

public final class CookieAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CookieAgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CookieAgreementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until create() is first called, and class
   * initialisation keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CookieAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
