package com.alvoria.core_storage.dao.hospital

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.hospital.OrganisationEntity

@Dao
interface OrganisationDao : BaseDao<OrganisationEntity> {
    @Query("SELECT * FROM organisation")
    fun getAllSync(): List<OrganisationEntity>

    @Query(
        "SELECT * FROM organisation " +
            "WHERE organisation.id NOT IN (:itemIds)",
    )
    suspend fun getMissingItems(itemIds: List<String>): List<OrganisationEntity>

    /**
     * Syncs the table to items. With {A,B,C} stored and {B,D} incoming, B and D are inserted and A
     * and C are deleted. The transaction keeps observers from seeing the half-done state.
     */
    @Transaction // Ensures that both methods are executed in a single transaction
    suspend fun insertAndDeleteMissing(items: List<OrganisationEntity>) {
        // Insert updated/new items
        insert(*items.toTypedArray())

        // Delete items that are not present in the incoming list
        val incomingIds = items.map { it.id }
        // An empty items list deletes every stored organisation.
        val itemsToDelete = getMissingItems(incomingIds)
        delete(*itemsToDelete.toTypedArray())
    }

    @Query("DELETE FROM organisation")
    suspend fun clear()
}
