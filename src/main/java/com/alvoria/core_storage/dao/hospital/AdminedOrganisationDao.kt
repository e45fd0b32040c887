package com.alvoria.core_storage.dao.hospital

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.hospital.AdminedOrganisationEntity

@Dao
interface AdminedOrganisationDao : BaseDao<AdminedOrganisationEntity> {
    @Query("SELECT * FROM $ADMINED_ORGANISATION_TABLE_NAME")
    fun getAllSync(): List<AdminedOrganisationEntity>

    /**
     * An empty itemIds list makes NOT IN match every row, so every stored organisation comes back.
     */
    @Query("SELECT * FROM $ADMINED_ORGANISATION_TABLE_NAME WHERE organisationId NOT IN (:itemIds)")
    fun getMissingItems(itemIds: List<String>): List<AdminedOrganisationEntity>

    @Transaction
    suspend fun insertAndDeleteMissing(items: List<AdminedOrganisationEntity>) {
    }

    @Query(
        "SELECT * FROM $ADMINED_ORGANISATION_TABLE_NAME WHERE " +
            "$ADMINED_ORGANISATION_TABLE_NAME.organisationId = :id",
    )
    fun getOrganisationSync(id: String): AdminedOrganisationEntity

    @Query("DELETE FROM $ADMINED_ORGANISATION_TABLE_NAME")
    suspend fun clear()
}
