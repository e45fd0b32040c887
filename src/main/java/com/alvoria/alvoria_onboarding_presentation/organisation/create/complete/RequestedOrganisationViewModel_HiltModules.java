/*
 * Ties RequestedOrganisationViewModel into Hilt's view-model lookup. KeyModule, in the
 * activity-retained component, adds the class to the key set of injectable view models.
 * BindsModule, in the view-model component, maps that same class key to the injected instance
 * typed as ViewModel. Changing either key alone would split registration from construction.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestedOrganisationViewModel_HiltModules {
  private RequestedOrganisationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RequestedOrganisationViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value carries no meaning beyond marking the class key as present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound instance comes from the RequestedOrganisationViewModel binding that its factory
     * supplies, so the method stays abstract.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        RequestedOrganisationViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RequestedOrganisationViewModel vm);
  }
}
