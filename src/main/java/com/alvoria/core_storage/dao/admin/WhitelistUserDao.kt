/*
 * Stores the whitelisted_users of each hospital, read as a LiveData list, a blocking list or a
 * LiveData count. Rows are removed one user at a time by userId, all at once by clear, or by
 * insertAndDeleteMissingUsers, which makes a hospital's rows match a fetched list.
 */
package com.alvoria.core_storage.dao.admin

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.admin.WhitelistUserEntity

@Dao
interface WhitelistUserDao : BaseDao<WhitelistUserEntity> {
    @Query(
            "SELECT * FROM whitelisted_users WHERE hospitalId = :hospitalId ORDER BY createdAt DESC")
    abstract fun usersLive(hospitalId: Long): LiveData<List<WhitelistUserEntity>>

    @Query(
            "SELECT * FROM whitelisted_users WHERE hospitalId = :hospitalId ORDER BY createdAt DESC")
    /**
     * Blocking call: Room rejects it on the main thread unless main-thread queries are enabled, so
     * callers must be on a background thread.
     */
    abstract fun users(hospitalId: Long): List<WhitelistUserEntity>

    @Query(
            "SELECT COUNT(*) FROM whitelisted_users WHERE hospitalId = :hospitalId")
    abstract fun usersCount(hospitalId: Long): LiveData<Int>

    @Query(
            "DELETE FROM whitelisted_users WHERE userId = :userId AND hospitalId = :hospitalId")
    /**
     * Matches on userId, not on the row id that getMissingUsers compares.
     */
    abstract fun delete(userId: Long, hospitalId: Long)

    @Query(
            "UPDATE whitelisted_users SET role = 'admin', canAdmin = 1 WHERE userId = :userId AND hospitalId = :hospitalId")
    /**
     * Overwrites any existing role with the literal 'admin' and sets canAdmin, which the Admin
     * badge reads. Does nothing if no row matches.
     */
    abstract fun promoteToAdmin(userId: Long, hospitalId: Long)

    @Query("DELETE FROM whitelisted_users")
    abstract suspend fun clear()

    @Query(
            "SELECT * FROM whitelisted_users WHERE hospitalId = :hospitalId AND id NOT IN (:requestIds)")
    abstract fun getMissingUsers(hospitalId: Long, requestIds: List<Long>): List<WhitelistUserEntity>

    /**
     * One transaction: insert items, then delete this hospital's rows whose id is missing from
     * them.
     */
    @Transaction
    open suspend fun insertAndDeleteMissingUsers(
            hospitalId: Long,
            items: List<WhitelistUserEntity>
    ) {
        this.insert(*items.toTypedArray())
        val requestIds = items.map { it.id }
        this.delete(*getMissingUsers(hospitalId, requestIds).toTypedArray())
    }
}
