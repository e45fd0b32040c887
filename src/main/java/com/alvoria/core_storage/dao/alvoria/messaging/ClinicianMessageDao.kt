/*
 * Room DAO for clinician messages that writes ClinicianMessageMessageEntity rows through BaseDao
 * but reads them back as ClinicianMessageEntity, with list reads ordered by dateSent ascending.
 * Messages flagged failedToSend = 1 can be fetched singly, per conversation, across all
 * conversations, or observed live, and deleteMessage or clear remove rows.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.lifecycle.LiveData
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity

@Dao
interface ClinicianMessageDao : BaseDao<ClinicianMessageMessageEntity> {

    /**
     * The LiveData re-emits whenever Room sees the queried tables change, so observers get the
     * full sorted list again after every write.
     */
    @Transaction
    @Query("SELECT * FROM clinician_message ORDER BY dateSent")
    fun messagesLive(): LiveData<List<ClinicianMessageEntity>>

    @Transaction
    @Query("SELECT * FROM clinician_message WHERE id = :id AND failedToSend = 1")
    suspend fun failedMessage(id: String): ClinicianMessageEntity?

    @Query("DELETE FROM clinician_message WHERE id = :id")
    suspend fun deleteMessage(id: String)

    @Transaction
    @Query("SELECT * FROM clinician_message WHERE conversationId = :conversationId AND failedToSend = 1 ORDER BY dateSent")
    suspend fun failedMessages(conversationId: Long): List<ClinicianMessageEntity>

    @Transaction
    @Query("SELECT * FROM clinician_message WHERE failedToSend = 1 ORDER BY dateSent")
    suspend fun failedMessages(): List<ClinicianMessageEntity>

    @Transaction
    @Query("SELECT * FROM clinician_message WHERE failedToSend = 1 ORDER BY dateSent")
    fun failedMessagesLive(): LiveData<List<ClinicianMessageEntity>>

    @Query("DELETE FROM clinician_message")
    suspend fun clear()

}
