/*
 * Stores user roles, with one-shot and LiveData reads of every row and a sync step that trims the
 * table to a given list.
 */
package com.alvoria.core_storage.dao.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.user.RoleEntity

@Dao
interface RoleDao : BaseDao<RoleEntity> {
    @Query("SELECT * FROM roles")
    suspend fun roles(): List<RoleEntity>

    @Query("SELECT * FROM roles")
    fun rolesLive(): LiveData<List<RoleEntity>>

    /**
     * In one transaction, inserts the items, then deletes stored roles whose key is absent from
     * them; the early return skips a delete when nothing is stale.
     */
    @Transaction
    suspend fun insertAndDeleteMissing(items: List<RoleEntity>) {
        insert(*items.toTypedArray())
        val allKeys = items.map { it.key }
        val entitiesToDelete = roles().filter { !allKeys.contains(it.key) }
        if (entitiesToDelete.isEmpty()) return
        delete(*entitiesToDelete.toTypedArray())
    }
}
