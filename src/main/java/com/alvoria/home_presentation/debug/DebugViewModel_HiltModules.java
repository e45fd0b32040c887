/*
 * Makes DebugViewModel available to Hilt's view model lookup. BindsModule lives in
 * ViewModelComponent and adds the view model to the class-keyed ViewModel map. KeyModule lives in
 * ActivityRetainedComponent and contributes the same class key to the key set, which marks the
 * view model as injectable.
 */
package com.alvoria.home_presentation.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugViewModel_HiltModules {
  private DebugViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DebugViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; Hilt reads only the key's presence.
      return true;
    }
  }
}
