package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = TwoFactorCredentialsEntity.TABLE_NAME,
)
/**
 * Keyed by user_id, so there is at most one row per user. Changing TABLE_NAME renames the table
 * and needs a migration.
 */
internal data class TwoFactorCredentialsEntity(
    @PrimaryKey @ColumnInfo("user_id") val userId: String,
    @ColumnInfo("obfuscated_phone_number") val obfuscatedPhoneNumber: String,
    @ColumnInfo("obfuscated_secondary_email") val obfuscatedSecondaryEmail: String,
    @ColumnInfo("has_totp_enabled") val hasTotpEnabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "two_fa"
    }
}
