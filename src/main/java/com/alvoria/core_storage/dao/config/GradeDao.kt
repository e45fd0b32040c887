/*
 * Stores role grades, with one-shot and LiveData reads of role_grade and a sync step that makes
 * the table match a given list.
 */
package com.alvoria.core_storage.dao.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.user.GradeEntity

@Dao
interface GradeDao : BaseDao<GradeEntity> {
    @Query("SELECT * FROM role_grade")
    suspend fun grades(): List<GradeEntity>

    @Query("SELECT * FROM role_grade")
    fun gradesLive(): LiveData<List<GradeEntity>>

    /**
     * In one transaction, items [A, B] over stored [A, B, C] inserts A and B, then deletes C; an
     * empty list deletes every grade.
     */
    @Transaction
    suspend fun insertAndDeleteMissing(items: List<GradeEntity>) {
        insert(*items.toTypedArray())
        val allKeys = items.map { it.key }
        val entitiesToDelete = grades().filter { !allKeys.contains(it.key) }
        if (entitiesToDelete.isEmpty()) return
        delete(*entitiesToDelete.toTypedArray())
    }
}
