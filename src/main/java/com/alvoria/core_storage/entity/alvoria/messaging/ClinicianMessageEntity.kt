/*
 * Bundles a message row with its attachments and conversation, which Room loads by separate
 * queries after reading the embedded message.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Attachments are matched on the message id, and the conversation is matched on conversationId; it
 * is null when no conversation row matches.
 */
data class ClinicianMessageEntity(
    @Embedded val message: ClinicianMessageMessageEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId",
    )
    val attachments: List<ClinicianMessageAttachmentEntity>,
    @Relation(
        parentColumn = "conversationId",
        entityColumn = "conversationId",
    )
    val conversation: ClinicianConversationEntity?,
)
