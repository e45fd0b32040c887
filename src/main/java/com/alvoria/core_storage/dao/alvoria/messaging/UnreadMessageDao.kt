/*
 * Room DAO for unread messages that lists them for a user, observes them live for everyone or for
 * one user in one workspace, marks a batch as notified, and deletes by id list.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import androidx.lifecycle.LiveData
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity

@Dao
interface UnreadMessageDao: BaseDao<UnreadMessageEntity> {

    @Query("DELETE FROM unread_message")
    suspend fun clear()

    @Query("SELECT * FROM unread_message WHERE userId = :userId")
    suspend fun unreadMessages(userId: String): List<UnreadMessageEntity>

    @Query("SELECT * FROM unread_message")
    fun unreadMessagesLive(): LiveData<List<UnreadMessageEntity>>

    @Query("SELECT * FROM unread_message WHERE userId = :userId AND workspaceId = :workspaceId")
    fun unreadMessagesLive(
        userId: String,
        workspaceId: Long
    ): LiveData<List<UnreadMessageEntity>>

    @Query("UPDATE unread_message SET notified = 1 WHERE id IN (:messageIds)")
    suspend fun setMessagesAsNotified(messageIds: List<String>)

    /**
     * A row is removed only when its id is in the list and its type matches; being non-suspending,
     * this call blocks its thread.
     */
    @Query("DELETE FROM unread_message WHERE id IN (:ids) AND type = :type")
    fun deleteMessages(
        ids: List<String>,
        type: Int
    )
}
