package com.alvoria.unread_counts_domain.model

/**
 * One unread item of a workspace, as kept in the unread_message table. type tells an inbox ticket
 * from a clinician conversation; notified is set once a local notification was shown for it.
 */
data class UnreadMessage(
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
        const val TYPE_TICKET = 0
        const val TYPE_CLINICIAN_CONVERSATION = 1
    }
}
