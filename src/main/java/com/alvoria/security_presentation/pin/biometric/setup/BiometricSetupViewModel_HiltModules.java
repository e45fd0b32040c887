package com.alvoria.security_presentation.pin.biometric.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricSetupViewModel_HiltModules {
  private BiometricSetupViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers the view model in a ViewModel map under its class; the lazy key defers loading
     * that class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BiometricSetupViewModel.class)
    public abstract ViewModel binds(BiometricSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Puts the constant true under the same class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BiometricSetupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
