package com.alvoria.core_storage.dao.alvoria.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserDataEntity
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserEntity

/**
 * Reads and updates the signed-in user's rows. Each "current user" query reads the first row
 * marked isLoggedIn, and the result is null when there is none.
 */
@Dao
interface AlvoriaUserDao : BaseDao<AlvoriaUserDataEntity> {
    @Transaction
    @Query("SELECT * FROM alvoria_user WHERE isLoggedIn = 1 LIMIT 1")
    /**
     * Emits again whenever alvoria_user changes.
     */
    abstract fun currentUserLive(): LiveData<AlvoriaUserEntity?>

    @Transaction
    @Query("SELECT * FROM alvoria_user WHERE isLoggedIn = 1 LIMIT 1")
    /**
     * Suspending form of the same query.
     */
    abstract suspend fun currentUser(): AlvoriaUserEntity?

    @Transaction
    @Query("SELECT * FROM alvoria_user WHERE isLoggedIn = 1 LIMIT 1")
    /**
     * Blocking form of the same query, so the caller must not be on a thread that cannot block.
     */
    abstract fun currentUserSync(): AlvoriaUserEntity?

    @Transaction
    @Query("SELECT * FROM alvoria_user")
    abstract fun getAllSync(): List<AlvoriaUserDataEntity>

    @Query("DELETE FROM alvoria_user")
    abstract fun clear()

    @Query("UPDATE alvoria_user SET isTrustedDevice = :trusted WHERE id = :userId")
    /**
     * Changes nothing when no row has this id.
     */
    abstract suspend fun updateTrustedDevice(
            trusted: Boolean,
            userId: String,
    )
}
