/*
 * Maps attachment sources to integer codes and back, with any unknown code falling back to
 * GALLERY.
 */
package com.alvoria.contact_gp_domain.model

enum class MessageAttachmentType(val value: Int) {
    CAMERA(0),
    GALLERY(1),
    DOCUMENT(2);

    companion object {
        fun type(value: Int): MessageAttachmentType {
            return entries.find { it.value == value } ?: GALLERY
        }
    }
}
