/*
 * Room relation type pairing an embedded queued message with every attachment row whose messageId
 * equals its localId.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Embedded
import androidx.room.Relation

data class QueuedMessageEntity(
    @Embedded val message: QueuedMessageMessageEntity,
    @Relation(parentColumn = "localId", entityColumn = "messageId")

    val attachments: List<QueuedMessageAttachmentEntity>
)
