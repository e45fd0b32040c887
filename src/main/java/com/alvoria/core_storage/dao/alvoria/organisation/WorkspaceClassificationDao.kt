package com.alvoria.core_storage.dao.alvoria.organisation

import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity

interface WorkspaceClassificationDao : BaseDao<WorkspaceClassificationsEntity> {

    /**
     * Blocking read of every row; no suspend read exists here.
     */
    fun getAllSync(): List<WorkspaceClassificationsEntity>
}
