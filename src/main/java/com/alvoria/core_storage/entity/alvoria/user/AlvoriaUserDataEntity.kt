/*
 * Defines the Room table of stored user accounts, one row per string id, with each property mapped
 * to a column of the same name. The workspace id, role, role details and creation date are
 * nullable, so rows may hold NULL in those columns.
 */
package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = AlvoriaUserDataEntity.TABLE_NAME)
data class AlvoriaUserDataEntity(
    @PrimaryKey @ColumnInfo("id") val id: String,
    @ColumnInfo(name = "isSecureEmail") val isSecureEmail: Boolean,
    @ColumnInfo(name = "isLoggedIn") val isLoggedIn: Boolean,
    @ColumnInfo(name = "isTrustedDevice") val isTrustedDevice: Boolean,
    @ColumnInfo(name = "analyticsUserIdentifier") val analyticsUserIdentifier: String,
    @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "fullName") val fullName: String,
    @ColumnInfo(name = "lastActiveWorkspaceId") val lastActiveWorkspaceId: Long?,
    @ColumnInfo(name = "role") val role: String?,
    @ColumnInfo(name = "otherRoleDetails") val otherRoleDetails: String?,
    @ColumnInfo(name = "createdAt") val createdAt: Date?,
) {
    companion object {
        const val TABLE_NAME = "alvoria_user"
    }
}
