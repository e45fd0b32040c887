package com.alvoria.home_presentation.recent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the map entries that register RecentItemOptionsViewModel. The private constructor
 * prevents instances.
 */
public final class RecentItemOptionsViewModel_HiltModules {
  private RecentItemOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under a lazy class key, deferring class loading
     * until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecentItemOptionsViewModel.class)
    public abstract ViewModel binds(RecentItemOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the entry's presence under the class key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecentItemOptionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
