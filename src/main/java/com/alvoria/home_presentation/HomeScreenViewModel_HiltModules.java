package com.alvoria.home_presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two map entries that register HomeScreenViewModel. The private constructor prevents
 * instances.
 */
public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map under a lazy class key, so the class is loaded
     * only when its entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeScreenViewModel.class)
    public abstract ViewModel binds(HomeScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what matters is that an entry exists under the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
