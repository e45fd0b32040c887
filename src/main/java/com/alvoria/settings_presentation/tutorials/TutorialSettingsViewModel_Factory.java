/*
 * Supplies TutorialSettingsViewModel, which takes no dependencies. Because of that the factory
 * holds no state, create always returns the single InstanceHolder instance, and get builds a new
 * view model through newInstance on each call.
 */
package com.alvoria.settings_presentation.tutorials;

import dagger.internal.Factory;

public final class TutorialSettingsViewModel_Factory implements Factory<TutorialSettingsViewModel> {
  @Override
  public TutorialSettingsViewModel get() {
    return newInstance();
  }

  public static TutorialSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TutorialSettingsViewModel newInstance() {
    return new TutorialSettingsViewModel();
  }

  private static final class InstanceHolder {
    private static final TutorialSettingsViewModel_Factory INSTANCE = new TutorialSettingsViewModel_Factory();
  }
}
