package com.alvoria.core_storage.entity.alvoria.messaging

/**
 * Pairs one message with its attachments; the list may be empty.
 */
data class QueuedMessageEntity(
    val message: QueuedMessageMessageEntity,

    val attachments: List<QueuedMessageAttachmentEntity>
)
