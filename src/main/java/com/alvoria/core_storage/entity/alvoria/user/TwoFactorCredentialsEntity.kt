/*
 * Room table storing each user's two-factor settings, keyed by userId so a user has at most one
 * row. Both contact strings are non-null, and a boolean flag records whether time-based one-time
 * passwords are enabled.
 */
package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = TwoFactorCredentialsEntity.TABLE_NAME,
)
data class TwoFactorCredentialsEntity(
    @PrimaryKey @ColumnInfo("userId") val userId: String,
    @ColumnInfo("obfuscatedPhoneNumber") val obfuscatedPhoneNumber: String,
    @ColumnInfo("obfuscatedSecondaryEmail") val obfuscatedSecondaryEmail: String,
    @ColumnInfo("hasTotpEnabled") val hasTotpEnabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "two_fa"
    }
}
