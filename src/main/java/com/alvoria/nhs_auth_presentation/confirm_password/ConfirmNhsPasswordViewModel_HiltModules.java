package com.alvoria.nhs_auth_presentation.confirm_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmNhsPasswordViewModel_HiltModules {
  private ConfirmNhsPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model to a ViewModel map keyed by its class, so a lookup by that class
     * resolves here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ConfirmNhsPasswordViewModel.class
    )
    public abstract ViewModel binds(ConfirmNhsPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class as a key; the true value carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ConfirmNhsPasswordViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
