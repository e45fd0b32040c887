/*
 * Registers TermsOfServiceViewModel with Hilt's ViewModel lookup through two map contributions
 * that use the same lazy class key. BindsModule, installed in the ViewModelComponent, maps the key
 * to the ViewModel instance. KeyModule, installed in the ActivityRetainedComponent, records the
 * key in a key set with the value true.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsOfServiceViewModel_HiltModules {
  private TermsOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TermsOfServiceViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The contribution lives in the ActivityRetainedComponent, so the key set exists independently
     * of any single ViewModel's component.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
