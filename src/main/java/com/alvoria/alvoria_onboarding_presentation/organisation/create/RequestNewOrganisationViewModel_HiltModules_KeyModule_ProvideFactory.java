/*
 * Exposes KeyModule.provide as a Factory<Boolean>: get and the static provide both return that
 * module method's value, and create hands out one shared instance held in InstanceHolder.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create;

import dagger.internal.Factory;

public final class RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestNewOrganisationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
