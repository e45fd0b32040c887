/*
 * Registers SpecialitySelectViewModel with Hilt's view-model lookup through two modules that use
 * the same class as their key. Private constructors keep both the holder class and the modules
 * from being instantiated directly.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpecialitySelectViewModel_HiltModules {
  private SpecialitySelectViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map of ViewModelComponent under its class key, so a
     * lookup by that key resolves to this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SpecialitySelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpecialitySelectViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set in ActivityRetainedComponent. The value true is only
     * a marker; what counts is that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpecialitySelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
