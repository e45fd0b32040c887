package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity

/**
 * An unread message of a workspace; notified records that a local notification was shown for it.
 */
@Entity(
    tableName = UnreadMessageEntity.TABLE_NAME,
    primaryKeys = ["id", "workspaceId", "conversationId", "type"],
)
data class UnreadMessageEntity(
    val id: String,
    val workspaceId: Long,
    val userId: String,
    val type: Int,
    val notified: Boolean,
    val ticketType: Int,
    val conversationId: String,
    val conversationType: Int,
) {
    companion object {
        const val TABLE_NAME = "unread_message"
    }
}
