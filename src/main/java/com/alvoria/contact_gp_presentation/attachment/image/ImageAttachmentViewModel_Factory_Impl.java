/*
 * Adapts ImageAttachmentViewModel_Factory to the ImageAttachmentViewModel.Factory interface, so
 * callers create view models by passing image bytes and a ClinicianMessage directly. create
 * forwards to the delegate's get, and the two static methods wrap one new adapter in an
 * InstanceFactory so the graph hands out that same adapter each time.
 */
package com.alvoria.contact_gp_presentation.attachment.image;

import com.alvoria.clinician_messaging_domain.model.ClinicianMessage;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ImageAttachmentViewModel_Factory_Impl implements ImageAttachmentViewModel.Factory {
  private final ImageAttachmentViewModel_Factory delegateFactory;

  ImageAttachmentViewModel_Factory_Impl(ImageAttachmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImageAttachmentViewModel create(byte[] imageBytes,
      ClinicianMessage cachedEditableMessage) {
    // Forwards the caller's arguments in the same order; the delegate builds a new view model on
    // every call.
    return delegateFactory.get(imageBytes, cachedEditableMessage);
  }

  public static Provider<ImageAttachmentViewModel.Factory> create(
      ImageAttachmentViewModel_Factory delegateFactory) {
    // Each call wraps a freshly built adapter around the given delegate.
    return InstanceFactory.create(new ImageAttachmentViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ImageAttachmentViewModel.Factory> createFactoryProvider(
      ImageAttachmentViewModel_Factory delegateFactory) {
    // Matches create above but returns the dagger.internal.Provider type.
    return InstanceFactory.create(new ImageAttachmentViewModel_Factory_Impl(delegateFactory));
  }
}
