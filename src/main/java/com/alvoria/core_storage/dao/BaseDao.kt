package com.alvoria.core_storage.dao

/**
 * The vararg writes suspend, while insertAllSync blocks the calling thread.
 */
interface BaseDao<T> {
    suspend fun insert(vararg entity: T)

    suspend fun update(vararg entity: T)

    suspend fun delete(vararg entity: T)

    fun insertAllSync(entities: List<T>)
}
