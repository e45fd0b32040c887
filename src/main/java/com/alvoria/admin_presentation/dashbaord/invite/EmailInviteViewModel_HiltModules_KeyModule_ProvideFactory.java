/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The single instance lives in
 * InstanceHolder and is created on first use, so create always returns that same object and get
 * always returns true.
 */
package com.alvoria.admin_presentation.dashbaord.invite;

import dagger.internal.Factory;

public final class EmailInviteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailInviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailInviteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmailInviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailInviteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
