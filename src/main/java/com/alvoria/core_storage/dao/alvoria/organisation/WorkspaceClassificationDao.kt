/*
 * Room DAO for workspace classifications that adds a blocking read of every row to the writes
 * inherited from BaseDao.
 */
package com.alvoria.core_storage.dao.alvoria.organisation

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity

@Dao
interface WorkspaceClassificationDao : BaseDao<WorkspaceClassificationsEntity> {

    @Query("SELECT * FROM workspace_classifications")
    fun getAllSync(): List<WorkspaceClassificationsEntity>
}
