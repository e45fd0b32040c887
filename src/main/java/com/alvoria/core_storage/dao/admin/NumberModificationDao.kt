/*
 * Room access to number_modification rows: the shared BaseDao operations, plus clear, which
 * deletes every row in the table.
 */
package com.alvoria.core_storage.dao.admin

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.admin.NumberModificationEntity

@Dao
interface NumberModificationDao : BaseDao<NumberModificationEntity> {
    @Query("DELETE FROM number_modification")
    suspend fun clear()
}
