/*
 * Room DAO over the gp_address table: it reads every address line with a blocking call and clears
 * the whole table from a coroutine.
 */
package com.alvoria.core_storage.dao.gp_contact

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.gp_contact.GPAddressLineEntity

@Dao
interface GPAddressLineDao : BaseDao<GPAddressLineEntity> {
    @Query("SELECT * FROM gp_address")
    fun getAllSync(): List<GPAddressLineEntity>

    @Query("DELETE FROM gp_address")
    suspend fun clear()
}
