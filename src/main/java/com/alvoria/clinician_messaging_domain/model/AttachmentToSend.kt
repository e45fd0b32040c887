/*
 * Raw bytes plus metadata for an outgoing attachment; instances compare by identity.
 */
package com.alvoria.clinician_messaging_domain.model

class AttachmentToSend(
    val data: ByteArray,
    val filename: String,
    val type: AttachmentType,
    val localUri: String,
)
