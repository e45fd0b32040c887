package com.alvoria.settings_presentation.privacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PrivacySettingsViewModel into two class-keyed maps. Both entries use the same lazy class
 * key so they stay aligned.
 */
public final class PrivacySettingsViewModel_HiltModules {
  private PrivacySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PrivacySettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets a lookup by ViewModel type resolve this concrete class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PrivacySettingsViewModel.class)
    public abstract ViewModel binds(PrivacySettingsViewModel vm);
  }
}
