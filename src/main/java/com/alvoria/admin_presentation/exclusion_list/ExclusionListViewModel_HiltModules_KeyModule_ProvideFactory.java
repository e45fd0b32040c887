/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The single instance is held lazily in
 * InstanceHolder, so create always returns the same object and get always returns true.
 */
package com.alvoria.admin_presentation.exclusion_list;

import dagger.internal.Factory;

public final class ExclusionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExclusionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExclusionListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExclusionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExclusionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
