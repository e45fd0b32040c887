/*
 * Mirrors the access-request DAO for user_invites: a LiveData list of a hospital's invites, newest
 * createdAt first, and their count, single deletes by hospital and id, a full clear, and a
 * transactional sync.
 */
package com.alvoria.core_storage.dao.admin

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.admin.UserInviteEntity

@Dao
interface UserInviteDao : BaseDao<UserInviteEntity> {
    @Query(
            "SELECT * FROM user_invites WHERE hospitalId = :hospitalId ORDER BY createdAt DESC")
    abstract fun invites(hospitalId: Long): LiveData<List<UserInviteEntity>>

    @Query(
            "SELECT COUNT(*) FROM user_invites WHERE hospitalId = :hospitalId")
    abstract fun invitesCount(hospitalId: Long): LiveData<Int>

    @Query(
            "DELETE FROM user_invites WHERE hospitalId = :hospitalId AND id = :inviteId")
    abstract fun remove(hospitalId: Long, inviteId: Long)

    @Query("DELETE FROM user_invites")
    abstract suspend fun clear()

    @Query(
            "SELECT * FROM user_invites WHERE hospitalId = :hospitalId AND id not in (:requestIds)")
    abstract fun getMissingInvites(hospitalId: Long, requestIds: List<Long>): List<UserInviteEntity>

    /**
     * Inserts items, then deletes that hospital's invites whose id is absent from items, all in
     * one transaction. For example, stored ids 1 and 2 with items holding only 2 leave just invite
     * 2 for that hospital.
     */
    @Transaction
    open suspend fun insertAndDeleteMissingRequests(
            hospitalId: Long,
            items: List<UserInviteEntity>
    ) {
        this.insert(*items.toTypedArray())
        val requestIds = items.map { it.id }
        this.delete(*getMissingInvites(hospitalId, requestIds).toTypedArray())
    }
}
