package com.alvoria.contact_gp_presentation.attachment.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttachmentPreviewViewModel_HiltModules {
  private AttachmentPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map. LazyClassKey keys it by class name, so the class
     * is not loaded until that entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AttachmentPreviewViewModel.class)
    public abstract ViewModel binds(AttachmentPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value is always true and marks the class as having an
     * injectable view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AttachmentPreviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
