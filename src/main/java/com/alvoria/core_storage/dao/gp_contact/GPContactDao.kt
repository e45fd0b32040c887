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
    @Query("SELECT * FROM $GP_CONTACT_TABLE_NAME")
    fun getAllSync(): List<GPContactDataEntity>

    @Insert
    suspend fun insertAddress(lines: List<GPAddressLineEntity>)

    /**
     * Removes one contact's lines only. Call it before insertAddress when replacing an address, or
     * the old and new lines will both remain.
     */
    @Query("DELETE FROM $GP_ADDRESS_LINE_TABLE_NAME WHERE gp_contact_id == :contactId")
    suspend fun deleteContactAddress(contactId: Long)

    @Query("DELETE FROM $GP_CONTACT_TABLE_NAME")
    @Transaction
    suspend fun clear()
}
