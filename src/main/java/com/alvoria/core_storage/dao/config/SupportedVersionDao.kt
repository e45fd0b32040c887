/*
 * Reads induction_supported_versions in full, either as LiveData that updates on table changes or
 * as a blocking list; writes come from BaseDao.
 */
package com.alvoria.core_storage.dao.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.config.SupportedVersionEntity

@Dao
interface SupportedVersionDao : BaseDao<SupportedVersionEntity> {
    @Query("SELECT * FROM induction_supported_versions")
    fun supportedVersionsLive(): LiveData<List<SupportedVersionEntity>>

    @Query("SELECT * FROM induction_supported_versions")
    fun getAllSync(): List<SupportedVersionEntity>
}
