package com.alvoria.confirm_password_presentation.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmPasswordViewModel_HiltModules {
  private ConfirmPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map. LazyClassKey keys the entry by class name, so the
     * class is not loaded just to build the key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConfirmPasswordViewModel.class)
    public abstract ViewModel binds(ConfirmPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConfirmPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
