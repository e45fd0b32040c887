package com.alvoria.directory_presentation.directory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DirectoryViewModel_HiltModules {
  private DirectoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds DirectoryViewModel to the ViewModel map. The class key is resolved lazily, so the class
     * need not be loaded until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DirectoryViewModel.class)
    public abstract ViewModel binds(DirectoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers DirectoryViewModel's key. The value is always true; only the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DirectoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
