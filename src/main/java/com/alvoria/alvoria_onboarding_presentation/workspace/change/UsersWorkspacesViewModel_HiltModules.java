package com.alvoria.alvoria_onboarding_presentation.workspace.change;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsersWorkspacesViewModel_HiltModules {
  private UsersWorkspacesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Enters the view model into the ViewModel map keyed by its class. The lazy key loads the
     * class only on lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsersWorkspacesViewModel.class)
    public abstract ViewModel binds(UsersWorkspacesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Presence-only entry: the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UsersWorkspacesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
