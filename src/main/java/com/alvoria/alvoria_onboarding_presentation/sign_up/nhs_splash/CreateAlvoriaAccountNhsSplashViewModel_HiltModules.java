/*
 * Registers CreateAlvoriaAccountNhsSplashViewModel with Hilt's view model lookup in two halves.
 * BindsModule maps the class key to the injected instance inside the view model scope. KeyModule
 * adds the same lazy class key to a key set in the activity-retained scope. That entry marks the
 * class, and its boolean value is always the constant true.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAlvoriaAccountNhsSplashViewModel_HiltModules {
  private CreateAlvoriaAccountNhsSplashViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAlvoriaAccountNhsSplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateAlvoriaAccountNhsSplashViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAlvoriaAccountNhsSplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
