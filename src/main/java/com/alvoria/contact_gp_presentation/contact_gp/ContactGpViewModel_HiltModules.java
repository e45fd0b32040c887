package com.alvoria.contact_gp_presentation.contact_gp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactGpViewModel_HiltModules {
  private ContactGpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactGpViewModel.class)
    public abstract ViewModel binds(ContactGpViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is always true, so the entry records only that the class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContactGpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
