/*
 * Ties RecentItemOptionsViewModel into Hilt with two modules. BindsModule, in ViewModelComponent,
 * binds it into the ViewModel map keyed by its class. KeyModule, in ActivityRetainedComponent,
 * adds that class to the key set Hilt checks before it creates the view model.
 */
package com.alvoria.home_presentation.recent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecentItemOptionsViewModel_HiltModules {
  private RecentItemOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecentItemOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecentItemOptionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecentItemOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used; true is a fixed value.
      return true;
    }
  }
}
