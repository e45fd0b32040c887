/*
 * Builds ImageAttachmentViewModel instances from image bytes and a ClinicianMessage supplied by
 * the caller; it has no injected dependencies.
 */
package com.alvoria.contact_gp_presentation.attachment.image;

import com.alvoria.clinician_messaging_domain.model.ClinicianMessage;

public final class ImageAttachmentViewModel_Factory {
  public ImageAttachmentViewModel_Factory() {
  }

  public ImageAttachmentViewModel get(byte[] imageBytes, ClinicianMessage cachedEditableMessage) {
    // Both arguments pass through unchanged, and this factory checks neither of them for null.
    return newInstance(imageBytes, cachedEditableMessage);
  }

  public static ImageAttachmentViewModel_Factory create() {
    return new ImageAttachmentViewModel_Factory();
  }

  public static ImageAttachmentViewModel newInstance(byte[] imageBytes,
      ClinicianMessage cachedEditableMessage) {
    return new ImageAttachmentViewModel(imageBytes, cachedEditableMessage);
  }
}
