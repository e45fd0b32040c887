/*
 * Room DAO for clinician conversations that looks one up by its localId, returning null if absent,
 * and empties the whole table with clear; writes come from BaseDao.
 */
package com.alvoria.core_storage.dao.alvoria.messaging

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity

@Dao
interface ClinicianConversationDao: BaseDao<ClinicianConversationEntity> {

    @Query("SELECT * FROM clinician_conversation WHERE localId = :localId")
    suspend fun conversation(localId: String): ClinicianConversationEntity?

    @Query("DELETE FROM clinician_conversation")
    suspend fun clear()
}
