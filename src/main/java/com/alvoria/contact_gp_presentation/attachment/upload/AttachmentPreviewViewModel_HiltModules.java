/*
 * Registers AttachmentPreviewViewModel with Hilt's view model support through two modules.
 * BindsModule, installed in ViewModelComponent, adds the view model to the map of ViewModel
 * bindings under its class key. KeyModule, installed in ActivityRetainedComponent, adds the same
 * class key to the key set that marks the class as a Hilt view model.
 */
package com.alvoria.contact_gp_presentation.attachment.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttachmentPreviewViewModel_HiltModules {
  private AttachmentPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected AttachmentPreviewViewModel as a ViewModel in the map, and
     * LazyClassKey delays loading the class until its key is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AttachmentPreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttachmentPreviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AttachmentPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so a lookup of this class key in the key set finds a true entry.
      return true;
    }
  }
}
