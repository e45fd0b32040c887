/*
 * Registers DirectoryViewModel with Hilt's view-model lookup in two halves that share the same
 * class key. BindsModule is installed in the view-model component and puts the view model into a
 * map keyed by its class. KeyModule is installed in the activity-retained component and adds that
 * same class key to the key set.
 */
package com.alvoria.directory_presentation.directory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DirectoryViewModel_HiltModules {
  private DirectoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DirectoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DirectoryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters to the key set, so the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DirectoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
