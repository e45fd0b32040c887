/*
 * Registers FavouriteHospitalsViewModel for Hilt lookup by class. BindsModule, in
 * ViewModelComponent, binds the view model as a ViewModel into a map keyed by its class;
 * KeyModule, in ActivityRetainedComponent, contributes the same class key with the value true to a
 * key set. Both entries use the same LazyClassKey.
 */
package com.alvoria.hospital_switch_presentation.favourite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavouriteHospitalsViewModel_HiltModules {
  private FavouriteHospitalsViewModel_HiltModules() {
  }

  /**
   * Abstract because a Binds method has no body; its parameter type is the implementation bound to
   * ViewModel.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavouriteHospitalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavouriteHospitalsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavouriteHospitalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
