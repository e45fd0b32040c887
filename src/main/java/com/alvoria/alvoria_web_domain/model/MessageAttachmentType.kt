/*
 * Maps integer codes to attachment sources, and any code matching no entry falls back to GALLERY
 * rather than failing.
 */
package com.alvoria.alvoria_web_domain.model

enum class MessageAttachmentType(val value: Int) {
    CAMERA(0),
    GALLERY(1),
    DOCUMENT(2);

    companion object {
        fun type(value: Int) = entries.firstOrNull { it.value == value } ?: GALLERY
    }
}
