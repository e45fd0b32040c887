/*
 * Registers LaunchScreenViewModel with Hilt's view model lookup in two parts, both keyed lazily by
 * the LaunchScreenViewModel class. BindsModule adds the view model to the ViewModel map in the
 * view model component. KeyModule adds the same key to a key set in the activity-retained
 * component.
 */
package com.alvoria.alvoria.screens.launch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LaunchScreenViewModel_HiltModules {
  private LaunchScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LaunchScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LaunchScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LaunchScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The Boolean value carries no meaning; only the key's presence in the set counts.
      return true;
    }
  }
}
