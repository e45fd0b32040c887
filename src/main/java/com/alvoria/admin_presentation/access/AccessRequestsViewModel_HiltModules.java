/*
 * Registers AccessRequestsViewModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * class key to a key set in the activity-retained component. BindsModule maps the same key to the
 * instance in the view-model component.
 */
package com.alvoria.admin_presentation.access;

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

public final class AccessRequestsViewModel_HiltModules {
  private AccessRequestsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccessRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the map key is what matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccessRequestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccessRequestsViewModel viewModel);
  }
}
