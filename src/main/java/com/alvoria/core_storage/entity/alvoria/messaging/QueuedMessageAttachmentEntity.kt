/*
 * Room entity for the queued_message_attachment table, where each row's messageId matches the
 * localId of its parent queued message.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = QueuedMessageAttachmentEntity.TABLE_NAME)
data class QueuedMessageAttachmentEntity(
    @PrimaryKey val id: String,
    val messageId: String,
    val localFilename: String,
    val filename: String,
    val type: Int
) {
    companion object {
        const val TABLE_NAME = "queued_message_attachment"
    }
}
