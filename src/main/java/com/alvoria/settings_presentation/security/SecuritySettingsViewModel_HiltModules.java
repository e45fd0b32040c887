package com.alvoria.settings_presentation.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts two map entries keyed by SecuritySettingsViewModel.class. The boolean entry lists the
 * class, and the binds entry maps the same key to the view model instance.
 */
public final class SecuritySettingsViewModel_HiltModules {
  private SecuritySettingsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    public abstract ViewModel binds(SecuritySettingsViewModel vm);
  }
}
