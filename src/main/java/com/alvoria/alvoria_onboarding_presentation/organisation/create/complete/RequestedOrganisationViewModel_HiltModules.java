package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestedOrganisationViewModel_HiltModules {
  private RequestedOrganisationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers RequestedOrganisationViewModel's class as a key in the Hilt view-model key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        RequestedOrganisationViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map. The class key must match the one used in
     * KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        RequestedOrganisationViewModel.class
    )
    public abstract ViewModel binds(RequestedOrganisationViewModel vm);
  }
}
