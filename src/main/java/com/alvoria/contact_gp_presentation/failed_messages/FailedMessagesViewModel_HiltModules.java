/*
 * Registers FailedMessagesViewModel with Hilt in two places. BindsModule puts the view model into
 * the map Hilt reads when it creates view models in a ViewModelComponent. KeyModule adds the same
 * lazily resolved class key to the key set held in ActivityRetainedComponent, which is how Hilt
 * tells that this class is one it should build.
 */
package com.alvoria.contact_gp_presentation.failed_messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FailedMessagesViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; only its nested modules are used.
   */
  private FailedMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FailedMessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FailedMessagesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FailedMessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
