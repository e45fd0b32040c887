package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.lifecycle.LiveData
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity

interface UnreadMessageDao: BaseDao<UnreadMessageEntity> {

    suspend fun clear()

    suspend fun unreadMessages(userId: String): List<UnreadMessageEntity>

    fun unreadMessagesLive(): LiveData<List<UnreadMessageEntity>>

    fun unreadMessagesLive(
        userId: String,
        workspaceId: Long
    ): LiveData<List<UnreadMessageEntity>>

    suspend fun setMessagesAsNotified(messageIds: List<String>)

    /**
     * Blocking, unlike the other writes here; the ids and type together select the rows removed.
     */
    fun deleteMessages(
        ids: List<String>,
        type: Int
    )
}
