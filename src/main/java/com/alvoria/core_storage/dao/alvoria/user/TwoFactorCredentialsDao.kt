/*
 * Gives blocking access to the two_fa table: getAllSync returns every stored credentials row
 * unfiltered, and clear deletes them all. BaseDao supplies the remaining operations.
 */
package com.alvoria.core_storage.dao.alvoria.user

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.user.TwoFactorCredentialsEntity

@Dao
interface TwoFactorCredentialsDao : BaseDao<TwoFactorCredentialsEntity> {
    @Query(
        value =
            "SELECT * FROM two_fa",
    )
    abstract fun getAllSync(): List<TwoFactorCredentialsEntity>

    @Query("DELETE FROM two_fa")
    abstract fun clear()
}
