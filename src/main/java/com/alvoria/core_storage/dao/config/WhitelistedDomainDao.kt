/*
 * Stores whitelisted domains and trims the stored set to a supplied list, finding stale rows with
 * a NOT IN query.
 */
package com.alvoria.core_storage.dao.config

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.config.WhitelistedDomainEntity

@Dao
interface WhitelistedDomainDao : BaseDao<WhitelistedDomainEntity> {
    @Query("SELECT * FROM whitelisted_domain")
    suspend fun whitelistedDomains(): List<WhitelistedDomainEntity>

    @Query("SELECT * FROM whitelisted_domain")
    fun getAllSync(): List<WhitelistedDomainEntity>

    /**
     * Returns the stored rows that the sync below removes.
     */
    @Query("SELECT * FROM whitelisted_domain WHERE domain NOT IN (:validDomains)")
    suspend fun getMissingItems(validDomains: List<String>): List<WhitelistedDomainEntity>

    /**
     * In one transaction, items [a, b] over stored [a, b, c] inserts a and b, then deletes c.
     */
    @Transaction
    suspend fun insertAndDeleteMissing(items: List<WhitelistedDomainEntity>) {
        insert(*items.toTypedArray())
        val entitiesToDelete = getMissingItems(items.map { it.domain })
        delete(*entitiesToDelete.toTypedArray())
    }
}
