package com.alvoria.core_storage.entity.alvoria.messaging

/**
 * Attachment type is a plain Int, so nothing here restricts its values.
 */
data class QueuedMessageAttachmentEntity(
    val id: String,
    val messageId: String,
    val localFilename: String,
    val filename: String,
    val type: Int
) {
    companion object {
        const val TABLE_NAME = "queued_message_attachment"
    }
}
