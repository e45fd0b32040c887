/*
 * Room table row describing an organisation together with one user's approval and admin flags.
 */
package com.alvoria.core_storage.entity.alvoria.organisation

import androidx.room.Entity

@Entity(
    tableName = AlvoriaUserOrganisationDataEntity.TABLE_NAME,
    primaryKeys = ["id"]
)
data class AlvoriaUserOrganisationDataEntity(
    val id: Long,
    val name: String,
    val odsCode: String,
    val defaultWorkspaceId: Long?,
    val userSpecialityRequired: Boolean,
    val userId: String,
    val isApprovedUser: Boolean,
    val isAdminUser: Boolean,
    val status: Int?,
    val organisationName: String?
) {
    companion object {
        const val TABLE_NAME = "alvoria_user_organisation"
    }
}
