/*
 * Makes RoleSelectViewModel available through Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, puts the instance into the map under the RoleSelectViewModel class key.
 * KeyModule, in ActivityRetainedComponent, puts that same key into the key set.
 */
package com.alvoria.onboarding_presentation.sign_up.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoleSelectViewModel_HiltModules {
  /**
   * The outer class and both nested modules have private constructors, so none is instantiated.
   */
  private RoleSelectViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoleSelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoleSelectViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoleSelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key of this entry matters; the value is a fixed true.
      return true;
    }
  }
}
