/*
 * Registers UsersWorkspacesViewModel with Hilt in two modules. BindsModule adds the instance to
 * the ViewModel map of the ViewModel component, and KeyModule adds the class to the key set of the
 * activity-retained component.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change;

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

public final class UsersWorkspacesViewModel_HiltModules {
  private UsersWorkspacesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsersWorkspacesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UsersWorkspacesViewModel vm);
  }

  /**
   * Installed in the activity-retained component so the set of known keys is available there. The
   * view model itself is bound only inside the ViewModel component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsersWorkspacesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
