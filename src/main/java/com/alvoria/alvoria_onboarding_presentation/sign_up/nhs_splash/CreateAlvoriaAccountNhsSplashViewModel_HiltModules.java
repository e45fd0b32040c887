package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAlvoriaAccountNhsSplashViewModel_HiltModules {
  private CreateAlvoriaAccountNhsSplashViewModel_HiltModules() {
  }

  /**
   * Puts the view model into the ViewModel map under its class key. The lazy key defers loading
   * that class until the entry is looked up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAlvoriaAccountNhsSplashViewModel.class)
    public abstract ViewModel binds(CreateAlvoriaAccountNhsSplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This true entry only records that the class key has a binding in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateAlvoriaAccountNhsSplashViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
