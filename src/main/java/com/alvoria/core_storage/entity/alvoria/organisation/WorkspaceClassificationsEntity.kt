/*
 * Room table holding one market label per organisation; the organisation id is the whole key, so
 * each organisation has at most one.
 */
package com.alvoria.core_storage.entity.alvoria.organisation

import androidx.room.Entity

@Entity(
    tableName = WorkspaceClassificationsEntity.TABLE_NAME,
    primaryKeys = ["organisationId"]
)
data class WorkspaceClassificationsEntity(
    val organisationId: Long,
    val market: String
) {
    companion object {
        const val TABLE_NAME = "workspace_classifications"
    }
}
