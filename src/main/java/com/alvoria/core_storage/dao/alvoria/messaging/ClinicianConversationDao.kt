package com.alvoria.core_storage.dao.alvoria.messaging

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity

interface ClinicianConversationDao: BaseDao<ClinicianConversationEntity> {

    /**
     * Lookup is by String local id; null when nothing matches.
     */
    suspend fun conversation(localId: String): ClinicianConversationEntity?

    suspend fun clear()
}
