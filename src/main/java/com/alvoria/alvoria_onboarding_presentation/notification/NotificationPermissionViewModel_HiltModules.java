/*
 * Registers NotificationPermissionViewModel with Hilt's view-model lookup. KeyModule, installed in
 * the activity-retained component, puts the class into the key set of injectable view models.
 * BindsModule, installed in the view-model component, maps the same class key to the injected
 * instance as a ViewModel. Both halves must use the same key so lookup and construction agree.
 */
package com.alvoria.alvoria_onboarding_presentation.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPermissionViewModel_HiltModules {
  private NotificationPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        NotificationPermissionViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The Boolean is a marker only; the class key is what records that this view model exists.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger satisfies this entry from the NotificationPermissionViewModel binding built by its
     * factory, so this abstract method needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        NotificationPermissionViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationPermissionViewModel vm);
  }
}
