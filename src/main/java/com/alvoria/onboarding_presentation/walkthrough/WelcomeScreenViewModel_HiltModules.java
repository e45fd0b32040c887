/*
 * Registers WelcomeScreenViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the instance into a map keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to a key set, so the key is
 * known in the activity-retained scope while the instance comes from the view-model scope.
 */
package com.alvoria.onboarding_presentation.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeScreenViewModel_HiltModules {
  /**
   * Private, so this holder of the two modules is never instantiated.
   */
  private WelcomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WelcomeScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeScreenViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
