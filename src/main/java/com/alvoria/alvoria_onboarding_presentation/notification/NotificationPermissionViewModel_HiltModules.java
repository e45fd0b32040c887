package com.alvoria.alvoria_onboarding_presentation.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPermissionViewModel_HiltModules {
  private NotificationPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers NotificationPermissionViewModel's class as a key in the Hilt view-model key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        NotificationPermissionViewModel.class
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
        NotificationPermissionViewModel.class
    )
    public abstract ViewModel binds(NotificationPermissionViewModel vm);
  }
}
