/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. InstanceHolder creates the single
 * instance on first use, so create always returns that same object and get always returns true.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin;

import dagger.internal.Factory;

public final class NonAdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NonAdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NonAdminDashboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NonAdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonAdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
