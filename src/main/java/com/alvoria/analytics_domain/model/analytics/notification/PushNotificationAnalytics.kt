/*
 * Describes push-notification events for receipt and opening, each carrying a notification id and
 * type, with a default event name and version 1. Both report those two strings under the keys
 * notificationId and notificationType. The sealed base returns an empty map as its default
 * properties.
 */
package com.alvoria.analytics_domain.model.analytics.notification

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class PushNotificationAnalytics : TrackableEvent {

    override fun properties(): Map<String, Any> = emptyMap()

    data class PushNotificationReceived(
        override val name: String = "PushNotification Receipt App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val notificationId: String,
        val notificationType: String,
    ) : NotificationPermissionAnalytics() {
        // Values are passed through unchanged, so an empty id or type is still sent as an empty
        // string rather than being dropped.
        override fun properties(): Map<String, Any> {
            return mapOf(
                "notificationId" to notificationId,
                "notificationType" to notificationType,
            )
        }
    }

    data class PushNotificationOpened(
        override val name: String = "PushNotification Open App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val notificationId: String,
        val notificationType: String,
    ) : NotificationPermissionAnalytics() {
        override fun properties(): Map<String, Any> {
            return mapOf(
                "notificationId" to notificationId,
                "notificationType" to notificationType,
            )
        }
    }
}
