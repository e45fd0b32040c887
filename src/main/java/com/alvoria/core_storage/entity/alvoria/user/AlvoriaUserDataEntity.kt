package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Renaming TABLE_NAME or any column name changes the schema, so existing databases need a Room
 * migration.
 */
@Entity(tableName = AlvoriaUserDataEntity.TABLE_NAME)
internal data class AlvoriaUserDataEntity(
    @PrimaryKey @ColumnInfo("pk") val id: String,
    @ColumnInfo(name = "is_secure_email") val isSecureEmail: Boolean,
    @ColumnInfo(name = "is_logged_in") val isLoggedIn: Boolean,
    @ColumnInfo(name = "is_trusted_device") val isTrustedDevice: Boolean,
    @ColumnInfo(name = "analytics_user_identifier") val analyticsUserIdentifier: String,
    @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "full_name") val fullName: String,
    @ColumnInfo(name = "last_active_workspace_id") val lastActiveWorkspaceId: Long?,
    @ColumnInfo(name = "role") val role: String?,
    @ColumnInfo(name = "other_role_details") val otherRoleDetails: String?,
    @ColumnInfo(name = "created_at") val createdAt: Date?,
) {
    companion object {
        const val TABLE_NAME = "alvoria_user"
    }
}
