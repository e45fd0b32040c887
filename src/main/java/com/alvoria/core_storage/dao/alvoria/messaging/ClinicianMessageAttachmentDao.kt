/*
 * Room DAO for clinician message attachments that reads every attachment without filtering,
 * deletes those belonging to one messageId, or clears the table, while inserts and updates come
 * from BaseDao.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageAttachmentEntity

@Dao
interface ClinicianMessageAttachmentDao: BaseDao<ClinicianMessageAttachmentEntity> {

    @Query("SELECT * FROM clinician_message_attachment")
    suspend fun attachments(): List<ClinicianMessageAttachmentEntity>

    @Query("DELETE FROM clinician_message_attachment WHERE messageId = :messageId")
    suspend fun deleteAttachments(messageId: String)

    @Query("DELETE FROM clinician_message_attachment")
    suspend fun clear()
}
