/*
 * Holds a push notification that already has a title and a message, and turns it into a Bundle of
 * event fields whose keys depend on its type. UNKNOWN carries the event name and id,
 * FEATURE_PROMPT also carries the feature, and UNREAD_MESSAGES carries nothing.
 */
package com.alvoria.alvoria.model.notification

import android.os.Bundle
import androidx.core.os.bundleOf

data class AlvoriaPushNotification(
    val title: String,
    val message: String,
    val type: PushNotificationType,
    val feature: String,
    val notificationId: String,
) {
    fun bundle(): Bundle {
        return when (type) {
            PushNotificationType.UNKNOWN -> {
                bundleOf(
                    EVENT_NAME to type.eventName,
                    NOTIFICATION_ID to notificationId,
                )
            }
            PushNotificationType.FEATURE_PROMPT -> {
                bundleOf(
                    EVENT_NAME to type.eventName,
                    FEATURE to feature,
                    NOTIFICATION_ID to notificationId,
                )
            }
            PushNotificationType.UNREAD_MESSAGES -> {
                // This type yields an empty bundle, so anyone reading it finds no event name,
                // feature or id.
                bundleOf()
            }
        }
    }

    companion object {
        private const val EVENT_NAME = "event_name"
        private const val FEATURE = "feature"
        private const val NOTIFICATION_ID = "notificationId"
    }
}
