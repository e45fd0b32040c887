/*
 * Callback that converts stored workspace rows and caches them in memory through the repository.
 */
package com.alvoria.user_data.repository

import com.alvoria.core_storage.entity.hospital.WorkspaceEntity
import com.alvoria.user_data.mapper.toWorkspace

internal class WorkspaceListHandler(
    private val repository: LoggedInUserRepositoryImpl,
) : (List<WorkspaceEntity>?) -> Unit {
    override fun invoke(hospitalList: List<WorkspaceEntity>?) {
        // A null list is ignored and keeps the earlier cached list, while an empty list still
        // replaces it.
        if (hospitalList == null) {
            return
        }
        repository.inMemoryCache.setWorkspaces(hospitalList.map { it.toWorkspace() })
    }
}
