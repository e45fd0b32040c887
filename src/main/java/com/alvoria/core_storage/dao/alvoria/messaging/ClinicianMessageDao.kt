package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.lifecycle.LiveData
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity

/**
 * Writes take ClinicianMessageMessageEntity, but reads return ClinicianMessageEntity, so the
 * inserted and returned types differ.
 */
interface ClinicianMessageDao : BaseDao<ClinicianMessageMessageEntity> {

    fun messagesLive(): LiveData<List<ClinicianMessageEntity>>

    suspend fun failedMessage(id: String): ClinicianMessageEntity?

    suspend fun deleteMessage(id: String)

    /**
     * Conversation ids are Long here, not String local ids.
     */
    suspend fun failedMessages(conversationId: Long): List<ClinicianMessageEntity>

    suspend fun failedMessages(): List<ClinicianMessageEntity>

    fun failedMessagesLive(): LiveData<List<ClinicianMessageEntity>>

    suspend fun clear()

}
