/*
 * Hooks SecuritySetupCompleteViewModel into Hilt's view-model lookup. The abstract BindsModule
 * binds the concrete class to ViewModel in a map keyed by its class, and KeyModule contributes the
 * same key to the key set in the activity-retained component.
 */
package com.alvoria.security_presentation.pin.setup.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecuritySetupCompleteViewModel_HiltModules {
  private SecuritySetupCompleteViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SecuritySetupCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecuritySetupCompleteViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SecuritySetupCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
