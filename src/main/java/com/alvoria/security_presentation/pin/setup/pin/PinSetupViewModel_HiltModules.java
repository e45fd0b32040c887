/*
 * Registers PinSetupViewModel for Hilt injection. BindsModule, installed in the ViewModel
 * component, adds it to the view-model map under its class key, and KeyModule, installed in the
 * activity-retained component, puts that key into the key set.
 */
package com.alvoria.security_presentation.pin.setup.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinSetupViewModel_HiltModules {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads the
   * annotations and the static or abstract methods of its modules.
   */
  private PinSetupViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PinSetupViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
