/*
 * Bundle keys for notification payloads and the inbox channel ID.
 */
package com.alvoria.alvoria.model

object NotificationConstants {
    const val NOTIFICATION_ID = "notificationId"
    /**
     * UnreadMessagesNotification.bundle() writes the push type's event name under this key.
     */
    const val NOTIFICATION_EVENT_NAME = "event_name"
    const val INTENT_BUNDLE_NAME = "notificationData"

    object Channels {
        const val INBOX_NOTIFICATIONS = "INBOX_NOTIFICATIONS"
    }
}
