package com.alvoria.security_presentation.pin.setup.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecuritySetupCompleteViewModel_HiltModules {
  private SecuritySetupCompleteViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers the view model in a ViewModel map under its class; the lazy key avoids loading
     * that class before lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SecuritySetupCompleteViewModel.class)
    public abstract ViewModel binds(SecuritySetupCompleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Same class key, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecuritySetupCompleteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
