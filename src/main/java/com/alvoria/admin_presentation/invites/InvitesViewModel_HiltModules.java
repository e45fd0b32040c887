/*
 * Registers InvitesViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, installed in the ViewModelComponent, puts the injected InvitesViewModel into the
 * view-model map under its class key. KeyModule, installed in the ActivityRetainedComponent, adds
 * the same class key to the key set.
 */
package com.alvoria.admin_presentation.invites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvitesViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; only its nested modules are used.
   */
  private InvitesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvitesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvitesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvitesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is true on every call; what the key set records is the class key on this entry.
      return true;
    }
  }
}
