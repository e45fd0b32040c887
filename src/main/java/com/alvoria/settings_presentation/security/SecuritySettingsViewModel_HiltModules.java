/*
 * Registers SecuritySettingsViewModel with Hilt's view model lookup through two Dagger map
 * bindings keyed by the class. KeyModule is installed in the activity-retained component and adds
 * the class to the key set marked with HiltViewModelMap.KeySet. BindsModule is installed in the
 * view model component and maps the same key to the injected instance, typed as ViewModel. Both
 * entries must use the same class key for the view model to be resolved.
 */
package com.alvoria.settings_presentation.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecuritySettingsViewModel_HiltModules {
  private SecuritySettingsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecuritySettingsViewModel vm);
  }
}
