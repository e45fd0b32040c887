/*
 * Shared write operations that each Room DAO inherits; inserts replace rows whose key already
 * exists, and insertAllSync, unlike the others, blocks the calling thread.
 */
package com.alvoria.core_storage.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: T)

    @Update
    suspend fun update(vararg entity: T)

    @Delete
    suspend fun delete(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: List<T>)
}
