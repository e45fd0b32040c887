package com.alvoria.unread_counts_data.mapper

import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspClinicianConversationUnreadSummary
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity
import com.alvoria.unread_counts_domain.model.UnreadMessage

internal fun UnreadMessageEntity.toUnreadMessage() = UnreadMessage(
    id = id,
    workspaceId = workspaceId,
    userId = userId,
    type = type,
    notified = notified,
    ticketType = ticketType,
    conversationId = conversationId,
    conversationType = conversationType,
)

/**
 * An unread inbox ticket is its own conversation, so its id is also the conversation id.
 */
internal fun unreadTicketEntity(ticketId: String, workspaceId: Long, userId: String) =
    UnreadMessageEntity(
        id = ticketId,
        workspaceId = workspaceId,
        userId = userId,
        type = UnreadMessage.TYPE_TICKET,
        notified = false,
        ticketType = 0,
        conversationId = ticketId,
        conversationType = 0,
    )

/**
 * One row per unread item of the conversation; items without an id are dropped.
 */
internal fun RspClinicianConversationUnreadSummary.toEntities(
    workspaceId: Long,
    userId: String,
): List<UnreadMessageEntity> =
    itemIds.orEmpty().mapNotNull { item ->
        UnreadMessageEntity(
            id = item.id ?: return@mapNotNull null,
            workspaceId = workspaceId,
            userId = userId,
            type = UnreadMessage.TYPE_CLINICIAN_CONVERSATION,
            notified = false,
            ticketType = item.type ?: 0,
            conversationId = conversationId.orEmpty(),
            conversationType = if (patientId.isNullOrBlank()) 0 else 1,
        )
    }
