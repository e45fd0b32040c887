/*
 * Registers RequestNewOrganisationViewModel with Hilt's view model lookup through two modules.
 * KeyModule, installed in ActivityRetainedComponent, adds the class to the key set. BindsModule,
 * installed in ViewModelComponent, maps the same class key to the view model instance typed as
 * ViewModel.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestNewOrganisationViewModel_HiltModules {
  private RequestNewOrganisationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what matters is that the class key appears in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model under its class key, so a lookup by that key yields it as a
     * plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestNewOrganisationViewModel vm);
  }
}
