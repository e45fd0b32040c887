/*
 * Registers HealthcareRoleSelectViewModel for Hilt through two modules. BindsModule, installed in
 * ViewModelComponent, contributes the view model to a map keyed lazily by its class. KeyModule,
 * installed in ActivityRetainedComponent, contributes the same key with a true value to the key
 * set.
 */
package com.alvoria.alvoria_onboarding_presentation.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthcareRoleSelectViewModel_HiltModules {
  private HealthcareRoleSelectViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HealthcareRoleSelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HealthcareRoleSelectViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthcareRoleSelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set, so the value is fixed at true.
      return true;
    }
  }
}
