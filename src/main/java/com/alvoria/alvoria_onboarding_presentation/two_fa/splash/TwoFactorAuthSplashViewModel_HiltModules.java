package com.alvoria.alvoria_onboarding_presentation.two_fa.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoFactorAuthSplashViewModel_HiltModules {
  private TwoFactorAuthSplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the splash view model in the ViewModel map under its class. The lazy key defers loading
     * that class until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorAuthSplashViewModel.class)
    public abstract ViewModel binds(TwoFactorAuthSplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Boolean map entry whose value is always true; only the key's presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorAuthSplashViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
