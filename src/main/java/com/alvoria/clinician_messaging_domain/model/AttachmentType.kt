/*
 * Maps stored integer codes to attachment kinds.
 */
package com.alvoria.clinician_messaging_domain.model

enum class AttachmentType(val value: Int) {
    IMAGE(0),
    DOCUMENT(1),
    ;

    companion object {
        /**
         * Unknown codes, for example 5, fall back to IMAGE instead of failing.
         */
        fun type(value: Int): AttachmentType = entries.firstOrNull { it.value == value } ?: IMAGE
    }
}
