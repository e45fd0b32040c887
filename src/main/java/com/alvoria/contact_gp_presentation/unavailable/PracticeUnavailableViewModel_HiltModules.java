package com.alvoria.contact_gp_presentation.unavailable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PracticeUnavailableViewModel_HiltModules {
  private PracticeUnavailableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class. The key is lazy, so the class is
     * loaded only when it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PracticeUnavailableViewModel.class)
    public abstract ViewModel binds(PracticeUnavailableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as a Hilt view model key. true is the only value ever provided.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PracticeUnavailableViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
