/*
 * Exposes the constant true from KeyModule.provide() as a Factory<Boolean>, handing out one shared
 * instance created lazily.
 */
package com.alvoria.contact_gp_presentation.unavailable;

import dagger.internal.Factory;

public final class SenderUnavailableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SenderUnavailableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SenderUnavailableViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() loads this class, exactly once.
   */
  private static final class InstanceHolder {
    private static final SenderUnavailableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SenderUnavailableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
