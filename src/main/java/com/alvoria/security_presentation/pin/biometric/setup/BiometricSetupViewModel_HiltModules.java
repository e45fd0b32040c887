/*
 * Registers BiometricSetupViewModel with Hilt in two parts. BindsModule, in the ViewModel
 * component, maps the class key to the view model instance. KeyModule, in the activity-retained
 * component, adds the same class key to the key set that marks the class as a Hilt view model.
 */
package com.alvoria.security_presentation.pin.biometric.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricSetupViewModel_HiltModules {
  private BiometricSetupViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BiometricSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BiometricSetupViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BiometricSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
