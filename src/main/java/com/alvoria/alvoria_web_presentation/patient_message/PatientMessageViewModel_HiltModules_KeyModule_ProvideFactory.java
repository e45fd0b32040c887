/*
 * Supplies the PatientMessageViewModel key-set marker as a Dagger factory. get() boxes the result
 * of KeyModule.provide, and create always returns the single shared instance.
 */
package com.alvoria.alvoria_web_presentation.patient_message;

import dagger.internal.Factory;

public final class PatientMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatientMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on the first create() call, and JVM class initialization keeps that
   * creation thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PatientMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
