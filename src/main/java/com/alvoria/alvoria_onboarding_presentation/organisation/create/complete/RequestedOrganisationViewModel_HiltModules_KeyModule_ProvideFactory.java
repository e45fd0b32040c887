/*
 * Presents KeyModule.provide to Dagger as a Factory of Boolean. create always returns the single
 * instance kept in the nested holder, created lazily on first access. get and provide both yield
 * the marker from KeyModule.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete;

import dagger.internal.Factory;

public final class RequestedOrganisationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestedOrganisationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestedOrganisationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RequestedOrganisationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestedOrganisationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
