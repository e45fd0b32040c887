/*
 * Registers TwoFactorAuthSetupViewModel with Hilt in two parts. BindsModule maps the class key to
 * the instance bound in the ViewModel component, and KeyModule adds the same class to the key set
 * held by the activity-retained component.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup;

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

public final class TwoFactorAuthSetupViewModel_HiltModules {
  private TwoFactorAuthSetupViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TwoFactorAuthSetupViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
