/*
 * Registers TwoFactorAuthSplashViewModel with Hilt in two parts. BindsModule places the instance
 * in the ViewModel map of the ViewModel component, and KeyModule adds its class to the key set of
 * the activity-retained component.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash;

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

public final class TwoFactorAuthSplashViewModel_HiltModules {
  private TwoFactorAuthSplashViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key lets the map be keyed by this class without loading the class when the
     * map is built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorAuthSplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TwoFactorAuthSplashViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorAuthSplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
