package com.alvoria.security_presentation.pin.enter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinEntryViewModel_HiltModules {
  private PinEntryViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers PinEntryViewModel in a ViewModel map under its class key; the lazy key defers
     * loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PinEntryViewModel.class)
    public abstract ViewModel binds(PinEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Puts the constant true under that same key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PinEntryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
