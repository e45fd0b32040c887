package com.alvoria.alvoria_onboarding_presentation.two_fa.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoFactorAuthSetupCompleteViewModel_HiltModules {
  private TwoFactorAuthSetupCompleteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class. LazyClassKey keys by class name,
     * so the class loads only when looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupCompleteViewModel.class)
    public abstract ViewModel binds(TwoFactorAuthSetupCompleteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class in a boolean map. The value is always true; only the key's presence
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorAuthSetupCompleteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
