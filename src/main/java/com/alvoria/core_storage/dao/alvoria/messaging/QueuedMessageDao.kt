/*
 * Room DAO for queued messages keyed by localId, which fetches one as QueuedMessageEntity within a
 * transaction, deletes one, or clears all.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity

@Dao
interface QueuedMessageDao: BaseDao<QueuedMessageMessageEntity> {

    @Transaction
    @Query("SELECT * FROM queued_message WHERE localId = :localId")
    suspend fun message(localId: String): QueuedMessageEntity?

    @Query("DELETE FROM queued_message WHERE localId = :localId")
    suspend fun delete(localId: String)

    /**
     * Changes only the conversationId column of the matching row, leaving its other fields
     * untouched; an unknown localId updates nothing.
     */
    @Query("UPDATE queued_message SET conversationId = :conversationId WHERE localId = :localId")
    suspend fun updateConversationId(localId: String, conversationId: Long)

    @Query("DELETE FROM queued_message")
    suspend fun clear()

}
