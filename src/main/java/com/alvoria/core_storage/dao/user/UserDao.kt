/*
 * Room queries over the current_induction_user table: three reads of the same first row, one each
 * for LiveData observers, blocking callers and coroutines, plus updates keyed by user id and a
 * delete of every row.
 */
package com.alvoria.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.user.UserDataEntity
import com.alvoria.core_storage.entity.user.UserEntity

@Dao
interface UserDao : BaseDao<UserDataEntity> {
    /**
     * The table holds the current user's row; LIMIT 1 returns whichever row SQLite yields first.
     */
    @Query("SELECT * FROM current_induction_user LIMIT 1")
    fun currentUserLive(): LiveData<UserEntity?>

    @Query("SELECT * FROM current_induction_user LIMIT 1")
    fun currentUserSync(): UserEntity?

    @Transaction
    @Query("SELECT * FROM current_induction_user LIMIT 1")
    suspend fun currentUser(): UserEntity?

    @Query("DELETE FROM current_induction_user")
    suspend fun clear()

    @Query("UPDATE current_induction_user SET confirmedAt = :confirmedAt WHERE id = :userId")
    suspend fun userConfirmed(confirmedAt: Long, userId: Long)

    @Query("UPDATE current_induction_user SET pecrAccepted = :agreed WHERE id = :userId")
    suspend fun updatePecrAgreement(agreed: Boolean, userId: Long)

    /**
     * Returns every row as UserDataEntity, sorted by fullName and without LIMIT; CoreStorageModule
     * reads the old file through it and passes the list to insertAllSync.
     */
    @Query("SELECT * FROM current_induction_user ORDER BY fullName")
    fun getAllSync(): List<UserDataEntity>
}
