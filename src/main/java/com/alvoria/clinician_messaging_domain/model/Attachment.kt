/*
 * Immutable record of a stored attachment, compared by all four fields.
 */
package com.alvoria.clinician_messaging_domain.model

data class Attachment(
    val id: Long,
    val displayName: String,
    val localFilename: String,
    val type: AttachmentType,
)
