package com.alvoria.alvoria.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import com.alvoria.alvoria.R
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.alvoria.model.NotificationConstants
import com.alvoria.alvoria.model.UnreadMessagesNotification
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Local "unread messages" notifications: one per stored unread message not yet notified. Tapping
 * one opens MainActivity with the message in the "notificationData" extra.
 */
internal object UnreadMessagesNotifier {

    suspend fun notifyNew(context: Context, repository: UnreadCountRepository) {
        // LiveData is observed on the main thread; its first value is the stored table.
        val messages = withContext(Dispatchers.Main) { repository.unreadMessageLive().asFlow().first() }
            .filterNotNull()
            .filter { !it.notified }
        if (messages.isEmpty()) return

        val manager = context.getSystemService(NotificationManager::class.java)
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
                chatType = message.type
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
