/*
 * Room DAO for admined_organisation that can sync the table to a fetched list.
 * insertAndDeleteMissing writes the incoming rows, then deletes each stored row whose id is not in
 * that list, all in one transaction.
 */
package com.alvoria.core_storage.dao.hospital

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.hospital.AdminedOrganisationEntity

@Dao
interface AdminedOrganisationDao : BaseDao<AdminedOrganisationEntity> {
    @Query("SELECT * FROM admined_organisation")
    fun getAllSync(): List<AdminedOrganisationEntity>

    @Query("SELECT * FROM admined_organisation WHERE id NOT IN (:itemIds)")
    fun getMissingItems(itemIds: List<String>): List<AdminedOrganisationEntity>

    @Transaction
    suspend fun insertAndDeleteMissing(items: List<AdminedOrganisationEntity>) {
        insert(*items.toTypedArray())
        // Runs after the insert. For example, stored a, b, c with incoming b, d leaves b, d.
        delete(*getMissingItems(items.map { it.id }).toTypedArray())
    }

    @Query(
        "SELECT * FROM admined_organisation WHERE " +
            "admined_organisation.id = :id",
    )
    fun getOrganisationSync(id: String): AdminedOrganisationEntity

    @Query("DELETE FROM admined_organisation")
    suspend fun clear()
}
