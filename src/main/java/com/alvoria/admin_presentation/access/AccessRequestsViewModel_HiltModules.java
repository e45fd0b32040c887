package com.alvoria.admin_presentation.access;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccessRequestsViewModel_HiltModules {
  private AccessRequestsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is just a marker; only the presence of the AccessRequestsViewModel key in the
     * map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccessRequestsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes this view model under its class key as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccessRequestsViewModel.class)
    public abstract ViewModel binds(AccessRequestsViewModel viewModel);
  }
}
