/*
 * Converts an unread-messages notification to and from an Android Bundle using the companion keys.
 * bundle() also writes the UNREAD_MESSAGES event name under the shared event-name key, which the
 * Bundle constructor never reads.
 */
package com.alvoria.alvoria.model

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alvoria.alvoria.model.notification.PushNotificationType

data class UnreadMessagesNotification(
    val workspaceId: Long,
    val conversationId: String,
    val conversationType: Int,
    val chatType: Int
) {
    /**
     * Missing keys fall back to Bundle defaults: 0 for the Long and Ints, and an empty ID through
     * orEmpty. So an empty bundle yields workspaceId 0 rather than failing.
     */
    constructor(bundle: Bundle) : this(
        bundle.getLong(WORKSPACE_ID),
        bundle.getString(CONVERSATION_ID).orEmpty(),
        bundle.getInt(CONVERSATION_TYPE),
        bundle.getInt(CHAT_TYPE)
    )

    fun bundle(): Bundle {
        return bundleOf(
            NotificationConstants.NOTIFICATION_EVENT_NAME to PushNotificationType.UNREAD_MESSAGES.eventName,
            WORKSPACE_ID to workspaceId,
            CONVERSATION_ID to conversationId,
            CONVERSATION_TYPE to conversationType,
            CHAT_TYPE to chatType
        )
    }

    companion object {
        const val WORKSPACE_ID = "workspaceId"
        const val CONVERSATION_ID = "conversationId"
        const val CONVERSATION_TYPE = "conversationType"
        /**
         * Snake case, unlike the other keys, so writers and readers must both use this constant.
         */
        const val CHAT_TYPE = "chat_type"
    }
}
