package com.alvoria.core_storage.dao.alvoria.organisation

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity

interface AlvoriaOrganisationFeatureDao : BaseDao<AlvoriaOrganisationFeatureEntity> {

    fun getAllSync(): List<AlvoriaOrganisationFeatureEntity>

    suspend fun getMissingItems(
        names: List<String>,
        organisationId: Long
    ): List<AlvoriaOrganisationFeatureEntity>

    /**
     * Insert runs before the delete, so the given features are stored before the rows
     * getMissingItems finds for their names and organisation are removed.
     */
    suspend fun insertAndDeleteMissing(
        features: List<AlvoriaOrganisationFeatureEntity>,
        organisationId: Long
    ) {
        insert(*features.toTypedArray())
        delete(*getMissingItems(features.map { it.name }, organisationId).toTypedArray())
    }

    suspend fun clear()
}
