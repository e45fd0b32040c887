package com.alvoria.settings_presentation.account_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountDetailsViewModel_HiltModules {
  private AccountDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into the ViewModel map under its class key, so it can be looked up by
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountDetailsViewModel.class)
    public abstract ViewModel binds(AccountDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks the key as present; it is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
