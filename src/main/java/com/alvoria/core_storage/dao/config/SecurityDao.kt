/*
 * Holds key/value security entries tagged with a userId, offering REPLACE inserts, lookup by key,
 * full reads and deletes by key, user or key set. It declares its own writes instead of extending
 * BaseDao, and its non-suspend methods block the calling thread.
 */
package com.alvoria.core_storage.dao.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvoria.core_storage.entity.config.SecurityEntity

@Dao
interface SecurityDao {
    /**
     * key is backquoted because it is an SQL keyword; returns null when no row matches.
     */
    @Query("SELECT value FROM security WHERE `key` = :key")
    fun getSecurity(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSecurity(security: SecurityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSecuritySync(security: SecurityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: List<SecurityEntity>)

    @Query("SELECT * FROM security")
    fun getAllSync(): List<SecurityEntity>

    @Query("SELECT * FROM security")
    fun getSecurityListLive(): LiveData<List<SecurityEntity>>

    @Query("SELECT * FROM security")
    fun getSecurityListSync(): List<SecurityEntity>

    @Query("DELETE FROM security")
    suspend fun clear()

    /**
     * Under SQL rules, rows whose userId is NULL fail this comparison and are kept.
     */
    @Query("DELETE FROM security WHERE userId != :userId")
    suspend fun clearNotWithUserId(userId: String)

    @Query("DELETE FROM security WHERE `key` = :key")
    fun deleteItem(key: String)

    /**
     * Keeps only the entries whose key appears in keys and removes all others.
     */
    @Query("DELETE FROM security WHERE `key` NOT IN (:keys)")
    suspend fun deleteItemsNotInKeys(keys: List<String>)
}
