package com.alvoria.security_presentation.pin.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers PinSetupViewModel in Hilt's ViewModel maps. Both entries must share the same class
 * key.
 */
public final class PinSetupViewModel_HiltModules {
  private PinSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    public abstract ViewModel binds(PinSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PinSetupViewModel.class)
    public static boolean provide() {
      // The value carries no meaning. The key's presence marks the class as an injectable
      // ViewModel.
      return true;
    }
  }
}
