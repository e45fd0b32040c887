/*
 * Exposes KeyModule.provide() as a Factory of Boolean for the graph, returning true on every
 * get().
 */
package com.alvoria.contact_gp_presentation.attachment.upload;

import dagger.internal.Factory;

public final class AttachmentPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the JVM creates one shared factory instance
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AttachmentPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
