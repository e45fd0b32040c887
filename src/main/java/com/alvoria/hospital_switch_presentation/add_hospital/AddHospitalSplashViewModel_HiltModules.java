package com.alvoria.hospital_switch_presentation.add_hospital;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers the view model in class-keyed map bindings so it can be looked up by type.
 */
public final class AddHospitalSplashViewModel_HiltModules {
  private AddHospitalSplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its own class as the key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddHospitalSplashViewModel.class)
    public abstract ViewModel binds(AddHospitalSplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so this entry carries nothing beyond its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddHospitalSplashViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
