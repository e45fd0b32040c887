/*
 * Supplies KeyModule's key-set entry for EmailsViewModel to Dagger. get() and provide() both
 * return KeyModule.provide(), and create() returns one shared instance.
 */
package com.alvoria.directory_presentation.email;

import dagger.internal.Factory;

public final class EmailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the shared factory only when create() first reads it, and JVM class
   * initialization keeps that to one time.
   */
  private static final class InstanceHolder {
    private static final EmailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
