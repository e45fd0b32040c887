/*
 * Exposes KeyModule.provide for TutorialSettingsViewModel as a Dagger Factory<Boolean>. get and
 * the static provide both return the module's value. create returns one shared instance from
 * InstanceHolder, which the JVM initialises lazily the first time it is used.
 */
package com.alvoria.settings_presentation.tutorials;

import dagger.internal.Factory;

public final class TutorialSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorialSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutorialSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TutorialSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
