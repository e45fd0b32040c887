package com.alvoria.core_storage.dao.alvoria.messaging

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity

/**
 * Inserts QueuedMessageMessageEntity, but message returns QueuedMessageEntity.
 */
interface QueuedMessageDao: BaseDao<QueuedMessageMessageEntity> {

    suspend fun message(localId: String): QueuedMessageEntity?

    suspend fun delete(localId: String)

    /**
     * Assigns a Long conversation id to the message with this local id.
     */
    suspend fun updateConversationId(localId: String, conversationId: Long)

    suspend fun clear()

}
