/*
 * Registers TwoFactorAuthSetupCompleteViewModel with Hilt's view-model lookup in two parts.
 * BindsModule puts the view model into the ViewModel map of the ViewModel component. KeyModule
 * puts its class into the key set of the activity-retained component, so the key can be looked up
 * without building the view model.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete;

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

public final class TwoFactorAuthSetupCompleteViewModel_HiltModules {
  /**
   * The private constructor blocks instances, so the class only groups the two nested modules.
   */
  private TwoFactorAuthSetupCompleteViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TwoFactorAuthSetupCompleteViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
