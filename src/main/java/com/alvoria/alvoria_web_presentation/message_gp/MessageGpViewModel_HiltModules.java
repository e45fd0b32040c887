/*
 * Registers MessageGpViewModel with Hilt. BindsModule contributes the instance to the ViewModel
 * map in ViewModelComponent. KeyModule contributes the matching class key to the key set in
 * ActivityRetainedComponent, so Hilt can tell that this class is injectable.
 */
package com.alvoria.alvoria_web_presentation.message_gp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageGpViewModel_HiltModules {
  private MessageGpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding exposes the constructed MessageGpViewModel as a ViewModel under its lazy class
     * key; being abstract, it needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageGpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageGpViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set uses only the key, so the returned true serves purely as a placeholder value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessageGpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
