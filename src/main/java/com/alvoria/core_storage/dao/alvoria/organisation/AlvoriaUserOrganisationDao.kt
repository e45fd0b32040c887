package com.alvoria.core_storage.dao.alvoria.organisation

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity

interface AlvoriaUserOrganisationDao : BaseDao<AlvoriaUserOrganisationDataEntity> {

    fun getAllSync(): List<AlvoriaUserOrganisationDataEntity>

    suspend fun getMissingItems(itemIds: List<Long>): List<AlvoriaUserOrganisationDataEntity>

    /**
     * Stores the items first, then deletes the rows getMissingItems returns for their ids.
     */
    suspend fun insertAndDeleteMissing(items: List<AlvoriaUserOrganisationDataEntity>) {
        insert(*items.toTypedArray())
        delete(*getMissingItems(items.map { it.id }).toTypedArray())
    }

    /**
     * Not suspending, so it blocks the caller.
     */
    fun clear()
}
