/*
 * Registers UsersViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * ViewModelComponent, maps the injected UsersViewModel under its class key. KeyModule, installed
 * in the ActivityRetainedComponent, puts that same class key into the key set.
 */
package com.alvoria.admin_presentation.users;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsersViewModel_HiltModules {
  /**
   * Private so only the nested modules are ever used, never an instance of this holder.
   */
  private UsersViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UsersViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is true on every call; the class key on this entry is what the key set collects.
      return true;
    }
  }
}
