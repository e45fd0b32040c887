package com.alvoria.admin_presentation.users;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsersViewModel_HiltModules {
  private UsersViewModel_HiltModules() {
  }

  /**
   * Registers UsersViewModel in the ViewModel map under its class name, so the map can be built
   * without loading the class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsersViewModel.class)
    public abstract ViewModel binds(UsersViewModel vm);
  }

  /**
   * Marks the same key as bound. It must match the BindsModule key exactly.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
