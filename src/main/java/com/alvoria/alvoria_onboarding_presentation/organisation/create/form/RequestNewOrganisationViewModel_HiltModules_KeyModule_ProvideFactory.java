/*
 * Exposes KeyModule's true marker as a Dagger factory for the Boolean map entry. create returns
 * one shared instance, and both get and the static provide forward to KeyModule.provide, so every
 * call yields true.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // The holder class defers building the shared instance until create first touches it, and JVM
  // class initialization ensures it is built once.
  private static final class InstanceHolder {
    private static final RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestNewOrganisationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
