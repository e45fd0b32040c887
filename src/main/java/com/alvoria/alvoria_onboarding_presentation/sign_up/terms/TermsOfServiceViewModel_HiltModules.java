package com.alvoria.alvoria_onboarding_presentation.sign_up.terms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsOfServiceViewModel_HiltModules {
  private TermsOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the class-keyed ViewModel map, for lookup by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    public abstract ViewModel binds(TermsOfServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only marks the key as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
