package com.alvoria.core_storage.dao.alvoria.messaging

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageAttachmentEntity

interface ClinicianMessageAttachmentDao: BaseDao<ClinicianMessageAttachmentEntity> {

    suspend fun attachments(): List<ClinicianMessageAttachmentEntity>

    /**
     * Removes only the attachments of one message, leaving all others.
     */
    suspend fun deleteAttachments(messageId: String)

    suspend fun clear()
}
