/*
 * Builds DocumentAttachmentViewModel instances that combine an injected DocumentAttachmentUseCases
 * with five values given at call time: attachment id, file name, MIME type, file size and download
 * URL.
 */
package com.alvoria.contact_gp_presentation.attachment.document;

import com.alvoria.contact_gp_domain.use_case.message.DocumentAttachmentUseCases;

import javax.inject.Provider;

public final class DocumentAttachmentViewModel_Factory {
  private final Provider<DocumentAttachmentUseCases> useCasesProvider;

  public DocumentAttachmentViewModel_Factory(
      Provider<DocumentAttachmentUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Only the use cases come from the graph; the other five arguments are chosen by the caller for
   * each attachment.
   */
  public DocumentAttachmentViewModel get(long attachmentId, String fileName, String mimeType,
      long fileSize, String downloadUrl) {
    return newInstance(useCasesProvider.get(), attachmentId, fileName, mimeType, fileSize, downloadUrl);
  }

  public static DocumentAttachmentViewModel_Factory create(
      Provider<DocumentAttachmentUseCases> useCasesProvider) {
    return new DocumentAttachmentViewModel_Factory(useCasesProvider);
  }

  public static DocumentAttachmentViewModel newInstance(DocumentAttachmentUseCases useCases,
      long attachmentId, String fileName, String mimeType, long fileSize, String downloadUrl) {
    // The arguments reach the constructor in the same order they were received, with the use cases
    // first.
    return new DocumentAttachmentViewModel(useCases, attachmentId, fileName, mimeType, fileSize, downloadUrl);
  }
}
