/*
 * Declares the unread-message contract. One call restarts polling for a viewed conversation, and
 * another exposes unread messages as observable LiveData whose entries may be null. Two suspend
 * calls refresh counts across workspaces or mark messages as notified, so they must be called from
 * a coroutine.
 */
package com.alvoria.unread_counts_domain.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.unread_counts_domain.model.UnreadCounts
import com.alvoria.unread_counts_domain.model.UnreadMessage

interface UnreadCountRepository {
    fun restartUnreadCountPollForViewedConversationId(
        conversationId: String,
        userId: String,
        context: Context
    )

    fun unreadMessageLive(): LiveData<List<UnreadMessage?>>

    suspend fun updateUnreadMessages(
        workspaces: List<UserOrganisation>, userId: String
    ): Result<UnreadCounts>

    suspend fun markMessagesAsNotified(ids: List<String>)
}
