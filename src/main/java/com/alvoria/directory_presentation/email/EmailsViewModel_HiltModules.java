package com.alvoria.directory_presentation.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailsViewModel_HiltModules {
  private EmailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds EmailsViewModel to the ViewModel map. The class key is resolved lazily, so the class
     * need not be loaded until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailsViewModel.class)
    public abstract ViewModel binds(EmailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers EmailsViewModel's key. The value is always true; only the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
