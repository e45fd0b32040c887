/*
 * Supplies KeyModule's marker value to Dagger, forwarding provide() to KeyModule.provide().
 */
package com.alvoria.admin_presentation.dashbaord.admin;

import dagger.internal.Factory;

public final class AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Because the factory has no state, one instance serves every caller, created lazily by the
    // holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminDashboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
