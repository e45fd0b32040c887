package com.alvoria.security_presentation.pin.setup.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinSetupViewModel_HiltModules {
  private PinSetupViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers PinSetupViewModel in a ViewModel map under its class key; the lazy key defers
     * loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    public abstract ViewModel binds(PinSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Puts the constant true under that same key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
