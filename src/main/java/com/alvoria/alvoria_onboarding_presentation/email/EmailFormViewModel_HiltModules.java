package com.alvoria.alvoria_onboarding_presentation.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailFormViewModel_HiltModules {
  private EmailFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers EmailFormViewModel's class as a key in the Hilt view-model key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        EmailFormViewModel.class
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
     * Adds the view model to the ViewModel map. It must use the same class key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        EmailFormViewModel.class
    )
    public abstract ViewModel binds(EmailFormViewModel vm);
  }
}
