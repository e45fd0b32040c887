/*
 * Registers ContactGpViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into the ViewModelComponent map of ViewModel bindings, keyed by its class. KeyModule
 * adds the same class key to a boolean key set in ActivityRetainedComponent. The outer class only
 * groups the two modules and cannot be instantiated.
 */
package com.alvoria.contact_gp_presentation.contact_gp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactGpViewModel_HiltModules {
  private ContactGpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactGpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactGpViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactGpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
