package com.alvoria.alvoria_onboarding_presentation.sign_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlvoriaSignUpViewModel_HiltModules {
  private AlvoriaSignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the class-keyed ViewModel map, for lookup by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AlvoriaSignUpViewModel.class)
    public abstract ViewModel binds(AlvoriaSignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only marks the key as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AlvoriaSignUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
