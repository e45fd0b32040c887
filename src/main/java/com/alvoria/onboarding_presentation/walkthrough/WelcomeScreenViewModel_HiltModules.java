package com.alvoria.onboarding_presentation.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers WelcomeScreenViewModel in the ViewModel map, keyed by its class.
 */
public final class WelcomeScreenViewModel_HiltModules {
  private WelcomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WelcomeScreenViewModel.class)
    public abstract ViewModel binds(WelcomeScreenViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; what matters is that the key is present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WelcomeScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
