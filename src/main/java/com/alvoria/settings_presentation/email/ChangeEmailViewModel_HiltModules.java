/*
 * Registers ChangeEmailViewModel for Hilt view model lookup. BindsModule, in the view model
 * component, maps the class key to the injected view model, while KeyModule, in the
 * activity-retained component, adds that key to a key set so the class is recognised as injectable
 * without building it.
 */
package com.alvoria.settings_presentation.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used; the value is fixed at true.
      return true;
    }
  }
}
