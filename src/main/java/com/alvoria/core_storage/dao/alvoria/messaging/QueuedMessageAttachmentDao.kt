package com.alvoria.core_storage.dao.alvoria.messaging

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity

interface QueuedMessageAttachmentDao: BaseDao<QueuedMessageAttachmentEntity> {

    /**
     * Bulk delete by id, unlike the entity-based delete from BaseDao.
     */
    suspend fun deleteWithIds(ids: List<String>)

    suspend fun clear()
}
