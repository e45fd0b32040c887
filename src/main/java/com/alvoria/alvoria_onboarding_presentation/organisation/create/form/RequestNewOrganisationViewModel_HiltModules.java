/*
 * Registers RequestNewOrganisationViewModel with Hilt's view-model lookup in two parts.
 * BindsModule, installed in the view-model component, puts the instance into a map keyed by the
 * view model's class. KeyModule, installed in the activity-retained component, adds the same class
 * key with the value true to a key set.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form;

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

public final class RequestNewOrganisationViewModel_HiltModules {
  private RequestNewOrganisationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestNewOrganisationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key in the set matters.
      return true;
    }
  }
}
