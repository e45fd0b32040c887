/*
 * Registers AccountDetailsViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in the ViewModelComponent, puts the view model into the ViewModel map under its class
 * key. KeyModule, installed in the ActivityRetainedComponent, adds the same class key to the key
 * set.
 */
package com.alvoria.alvoria_web_presentation.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountDetailsViewModel_HiltModules {
  private AccountDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry's meaning lies in its class key, not in the
      // boolean.
      return true;
    }
  }
}
