package com.alvoria.alvoria.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.alvoria.alvoria.R
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.alvoria.model.NotificationConstants
import com.alvoria.alvoria.model.UnreadMessagesNotification
import com.alvoria.unread_counts_domain.model.UnreadMessage
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository

/**
 * Local "unread messages" notifications: one per unread message not yet notified. Tapping
 * one opens MainActivity with the message in the "notificationData" extra.
 */
internal object UnreadMessagesNotifier {

    suspend fun notifyNew(context: Context, repository: UnreadCountRepository, messages: List<UnreadMessage>) {
        if (messages.isEmpty()) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                NotificationConstants.Channels.INBOX_NOTIFICATIONS,
                context.getString(R.string.unread_messages_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        messages.forEach { message ->
            val data = UnreadMessagesNotification(
                workspaceId = message.workspaceId,
                conversationId = message.conversationId,
                conversationType = message.conversationType,
                chatType = message.ticketType
            )
            val intent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtras(bundleOf(NotificationConstants.INTENT_BUNDLE_NAME to data.bundle()))
            val notification = NotificationCompat.Builder(context, NotificationConstants.Channels.INBOX_NOTIFICATIONS)
                .setContentTitle(context.getString(R.string.unread_message_title))
                .setContentText(context.getString(R.string.unread_message_text))
                .setSmallIcon(com.alvoria.core_ui.R.drawable.magnets_plain)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        message.id.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .setAutoCancel(true)
                .build()
            manager.notify(message.id.hashCode(), notification)
        }
        repository.markMessagesAsNotified(messages.map { it.id })
    }
}
