package com.alvoria.core_storage.dao.hospital

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity
import com.alvoria.core_storage.entity.hospital.WorkspaceEntity

@Dao
interface FavouriteHospitalDao : BaseDao<FavouriteHospitalEntity> {
    /**
     * Every favourite hospital, by name. Room fills the WorkspaceEntity's organisations from
     * their own tables by organisationId.
     */
    @Query("SELECT * FROM favourite_hospitals ORDER BY name ASC")
    /**
     * Room re-emits whenever this table or an organisation table changes.
     */
    fun favouriteHospitalsLive(): LiveData<List<WorkspaceEntity>>

    @Query("SELECT * FROM favourite_hospitals ORDER BY name ASC")
    fun favouriteHospitalsSync(): List<WorkspaceEntity>

    @Query("SELECT * FROM favourite_hospitals")
    fun getAllSync(): List<FavouriteHospitalEntity>

    /**
     * An empty itemIds list matches every row.
     */
    @Query("SELECT * FROM favourite_hospitals WHERE id NOT IN (:itemIds)")
    suspend fun getMissingItems(itemIds: List<Long>): List<FavouriteHospitalEntity>

    /**
     * inviteRequested is stored as 1 or 0.
     */
    @Query("SELECT id FROM favourite_hospitals WHERE inviteRequested = 1")
    suspend fun accessRequestedHospitalIds(): List<Long>

    @Transaction // Ensures that both methods are executed in a single transaction
    suspend fun insertAndDeleteMissing(items: List<FavouriteHospitalEntity>) {
        // Insert updated/new items
        insert(*items.toTypedArray())

        // Delete items that are not present in the incoming list and only if not "inviteRequested"
        val incomingIds = items.map { it.id }
        // Rows with a pending access request survive even when the incoming list omits them. If
        // items is empty, every other favourite is deleted.
        val itemsToDelete = getMissingItems(incomingIds).filter { !it.inviteRequested }
        delete(*itemsToDelete.toTypedArray())
    }

    @Query("DELETE FROM favourite_hospitals WHERE id == :id")
    suspend fun deleteHospital(id: Long)

    /**
     * Clearing the flag lets the next insertAndDeleteMissing delete these rows if they are absent
     * from the incoming list.
     */
    @Query("UPDATE favourite_hospitals SET inviteRequested = 0 WHERE id IN (:hospitalIds)")
    suspend fun removeAccessRequested(hospitalIds: List<Long>)

    @Query("DELETE FROM favourite_hospitals")
    suspend fun clear()
}
