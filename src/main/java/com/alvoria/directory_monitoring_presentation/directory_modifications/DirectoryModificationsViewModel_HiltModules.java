/*
 * Registers DirectoryModificationsViewModel with Hilt's view-model lookup in two parts.
 * BindsModule, installed in ViewModelComponent, maps the class key to the injected instance.
 * KeyModule, installed in ActivityRetainedComponent, adds the same key to a key set, so the class
 * is recognised as a Hilt view model before a ViewModelComponent exists.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DirectoryModificationsViewModel_HiltModules {
  private DirectoryModificationsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DirectoryModificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DirectoryModificationsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DirectoryModificationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters. The boolean value itself is never meaningful.
      return true;
    }
  }
}
