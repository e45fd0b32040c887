/*
 * Room DAO for user organisation rows that reads all rows synchronously and can make the table
 * match a given list inside one transaction.
 */
package com.alvoria.core_storage.dao.alvoria.organisation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity

@Dao
interface AlvoriaUserOrganisationDao : BaseDao<AlvoriaUserOrganisationDataEntity> {

    @Query("SELECT * FROM alvoria_user_organisation")
    fun getAllSync(): List<AlvoriaUserOrganisationDataEntity>

    @Query("SELECT * FROM alvoria_user_organisation WHERE id NOT IN (:itemIds)")
    suspend fun getMissingItems(itemIds: List<Long>): List<AlvoriaUserOrganisationDataEntity>

    @Transaction
    suspend fun insertAndDeleteMissing(items: List<AlvoriaUserOrganisationDataEntity>) {
        insert(*items.toTypedArray())
        // The missing-row check spans the whole table, not one organisation: stored ids 1, 3 with
        // items 1, 2 leaves 1 and 2.
        delete(*getMissingItems(items.map { it.id }).toTypedArray())
    }

    @Query("DELETE FROM alvoria_user_organisation")
    fun clear()
}
