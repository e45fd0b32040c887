/*
 * Room DAO for gp_contact rows that also writes their address lines to gp_address, keyed by
 * gpContactId. A contact's lines can be replaced by calling deleteContactAddress and then
 * insertAddress.
 */
package com.alvoria.core_storage.dao.gp_contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.gp_contact.GPAddressLineEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactDataEntity

@Dao
interface GPContactDao : BaseDao<GPContactDataEntity> {
    @Query("SELECT * FROM gp_contact")
    fun getAllSync(): List<GPContactDataEntity>

    @Insert
    suspend fun insertAddress(lines: List<GPAddressLineEntity>)

    /**
     * A contactId with no lines deletes nothing.
     */
    @Query("DELETE FROM gp_address WHERE gpContactId == :contactId")
    suspend fun deleteContactAddress(contactId: Long)

    @Query("DELETE FROM gp_contact")
    @Transaction
    suspend fun clear()
}
