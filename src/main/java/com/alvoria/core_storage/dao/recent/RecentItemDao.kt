/*
 * Room DAO for recent_item rows. It reads them newest-first by updatedAt, either once or as
 * LiveData, finds one row by longId, type and subType, and deletes chosen rows or all rows.
 */
package com.alvoria.core_storage.dao.recent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.core_storage.entity.recent.RecentItemEntity

@Dao
interface RecentItemDao : BaseDao<RecentItemDataEntity> {
    @Query("SELECT * FROM recent_item ORDER BY updatedAt DESC")
    /**
     * Every stored item, the most recently updated first.
     */
    fun recentItems(): List<RecentItemEntity>

    @Query("SELECT * FROM recent_item ORDER BY updatedAt DESC")
    fun recentItemsLive(): LiveData<List<RecentItemEntity>>

    /**
     * All three columns must match, so one longId can appear under another type or subType.
     */
    @Query("SELECT * from recent_item WHERE longId == :id and type == :type and subType == :subType")
    suspend fun item(
        id: Long,
        type: Int,
        subType: String,
    ): RecentItemDataEntity

    @Query("DELETE FROM recent_item")
    suspend fun clear()

    @Query("SELECT * from recent_item")
    fun getAllSync(): List<RecentItemDataEntity>

    /**
     * Removes just the given rows.
     */
    @Delete
    suspend fun deleteItems(items: List<RecentItemDataEntity>)
}
