/*
 * Exposes KeyModule.provide as a Factory<Boolean> whose get always yields a boxed true.
 */
package com.alvoria.onboarding_presentation.sign_up.grade;

import dagger.internal.Factory;

public final class GradeSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GradeSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GradeSelectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, INSTANCE is created only when create first touches this class, and JVM
   * class initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GradeSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GradeSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
