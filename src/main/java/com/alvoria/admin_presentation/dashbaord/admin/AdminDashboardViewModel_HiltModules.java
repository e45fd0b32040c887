package com.alvoria.admin_presentation.dashbaord.admin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdminDashboardViewModel_HiltModules {
  private AdminDashboardViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is just a marker; only the presence of the AdminDashboardViewModel key in the
     * map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdminDashboardViewModel.class)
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
    @LazyClassKey(AdminDashboardViewModel.class)
    public abstract ViewModel binds(AdminDashboardViewModel viewModel);
  }
}
