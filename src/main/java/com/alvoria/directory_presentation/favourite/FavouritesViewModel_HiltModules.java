/*
 * Registers FavouritesViewModel with Hilt's view-model lookup through two modules keyed by the
 * same class. BindsModule is installed in the view-model component and places the view model in a
 * map under its class. KeyModule is installed in the activity-retained component and adds that
 * class key to the key set.
 */
package com.alvoria.directory_presentation.favourite;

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

public final class FavouritesViewModel_HiltModules {
  private FavouritesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavouritesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavouritesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set uses only the presence of the key, so the value returned is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FavouritesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
