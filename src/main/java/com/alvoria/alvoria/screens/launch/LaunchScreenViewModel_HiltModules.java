package com.alvoria.alvoria.screens.launch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LaunchScreenViewModel_HiltModules {
  private LaunchScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a map keyed by its class, so a Hilt view model factory can create
     * it by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LaunchScreenViewModel.class)
    public abstract ViewModel binds(LaunchScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records that the class has an entry in the key map. The true value itself carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LaunchScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
