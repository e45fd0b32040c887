package com.alvoria.quick_dial_presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt generated alias modules
 */
public final class QuickDialViewModel_HiltModules {
  private QuickDialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key, so it can be looked up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickDialViewModel.class)
    public abstract ViewModel binds(QuickDialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry under this key is what matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuickDialViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
