/*
 * Room DAO for organisation features that reads every row synchronously and can replace one
 * organisation's features with a given list in a single transaction.
 */
package com.alvoria.core_storage.dao.alvoria.organisation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity

@Dao
interface AlvoriaOrganisationFeatureDao : BaseDao<AlvoriaOrganisationFeatureEntity> {

    @Query("SELECT * FROM alvoria_organisation_feature")
    fun getAllSync(): List<AlvoriaOrganisationFeatureEntity>

    @Query("SELECT * FROM alvoria_organisation_feature WHERE organisationId = :organisationId AND name NOT IN (:names)")
    suspend fun getMissingItems(
        names: List<String>,
        organisationId: Long
    ): List<AlvoriaOrganisationFeatureEntity>

    @Transaction
    suspend fun insertAndDeleteMissing(
        features: List<AlvoriaOrganisationFeatureEntity>,
        organisationId: Long
    ) {
        // Inserting first replaces rows with the same key; the delete then drops this
        // organisation's rows whose names are absent, e.g. stored A, C and given A, B leaves A, B.
        insert(*features.toTypedArray())
        delete(*getMissingItems(features.map { it.name }, organisationId).toTypedArray())
    }

    @Query("DELETE FROM alvoria_organisation_feature")
    suspend fun clear()
}
