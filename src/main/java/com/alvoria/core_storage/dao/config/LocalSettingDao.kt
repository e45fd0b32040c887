/*
 * Keeps local settings as rows keyed by id, with suspend and LiveData lookups of one key, a
 * blocking read-all, and deletes.
 */
package com.alvoria.core_storage.dao.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.config.LocalSettingEntity

@Dao
interface LocalSettingDao : BaseDao<LocalSettingEntity> {
    /**
     * Matches the key argument against the id column and returns null when no row has it.
     */
    @Query("SELECT * FROM local_setting WHERE id = :key LIMIT 1")
    suspend fun setting(key: String): LocalSettingEntity?

    @Query("SELECT * FROM local_setting WHERE id = :key LIMIT 1")
    fun settingLive(key: String): LiveData<LocalSettingEntity?>

    @Query("SELECT * FROM local_setting")
    fun getAllSync(): List<LocalSettingEntity>

    @Query("DELETE FROM local_setting")
    fun clear()

    @Query("DELETE FROM local_setting WHERE id = :key")
    suspend fun deleteSetting(key: String)
}
