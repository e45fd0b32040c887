/*
 * Room DAO for queued message attachments that removes rows in bulk by a list of ids, or all rows
 * with clear; ids not present are simply skipped.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity

@Dao
interface QueuedMessageAttachmentDao: BaseDao<QueuedMessageAttachmentEntity> {

    @Query("DELETE FROM queued_message_attachment WHERE id IN (:ids)")
    suspend fun deleteWithIds(ids: List<String>)

    @Query("DELETE FROM queued_message_attachment")
    suspend fun clear()
}
