/*
 * Adapts DocumentAttachmentViewModel_Factory to the DocumentAttachmentViewModel.Factory interface,
 * so callers can create a view model with per-attachment arguments while its use cases still come
 * from the graph. create forwards each call to the delegate's get, and the two static methods wrap
 * a new adapter in an InstanceFactory so that one adapter is handed out.
 */
package com.alvoria.contact_gp_presentation.attachment.document;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DocumentAttachmentViewModel_Factory_Impl implements DocumentAttachmentViewModel.Factory {
  private final DocumentAttachmentViewModel_Factory delegateFactory;

  DocumentAttachmentViewModel_Factory_Impl(DocumentAttachmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentAttachmentViewModel create(long attachmentId, String fileName, String mimeType,
      long fileSize, String downloadUrl) {
    return delegateFactory.get(attachmentId, fileName, mimeType, fileSize, downloadUrl);
  }

  /**
   * Each call builds a new adapter around the given delegate; the returned provider then always
   * yields that same adapter.
   */
  public static Provider<DocumentAttachmentViewModel.Factory> create(
      DocumentAttachmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentAttachmentViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create above but is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<DocumentAttachmentViewModel.Factory> createFactoryProvider(
      DocumentAttachmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentAttachmentViewModel_Factory_Impl(delegateFactory));
  }
}
