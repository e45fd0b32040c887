package com.alvoria.alvoria_onboarding_presentation.organisation.create.form;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestNewOrganisationViewModel_HiltModules {
  private RequestNewOrganisationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel multibinding map under its class key, so it can be
     * looked up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    public abstract ViewModel binds(RequestNewOrganisationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marker entry under the same class key; only the key's presence matters, since the value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RequestNewOrganisationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
