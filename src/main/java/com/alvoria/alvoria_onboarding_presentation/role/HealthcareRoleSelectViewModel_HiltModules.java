package com.alvoria.alvoria_onboarding_presentation.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthcareRoleSelectViewModel_HiltModules {
  private HealthcareRoleSelectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel multibinding map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HealthcareRoleSelectViewModel.class)
    public abstract ViewModel binds(HealthcareRoleSelectViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers a marker under the same key; its value is always true, so only the key's presence
     * counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HealthcareRoleSelectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
