/*
 * Room table row for a user whitelisted in a hospital, carrying profile, role and permission
 * fields alongside membership timestamps.
 */
package com.alvoria.core_storage.entity.admin

import androidx.room.Entity
import java.util.Date

/**
 * The key is the pair hospitalId and userId, so one user has at most one row per hospital; id is
 * not part of the key.
 */
@Entity(
    tableName = WhitelistUserEntity.TABLE_NAME,
    primaryKeys = ["hospitalId", "userId"],
)
data class WhitelistUserEntity(
    val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val whitelistedDomainId: Long,
    val explicitWhitelistByAdmin: Boolean,
    var canAdmin: Boolean,
    val joinedAt: Date,
    val createdAt: Date,
    val updatedAt: Date,
    val email: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val gmcNumber: String?,
    val jobTitle: String?,
    val role: String,
    val enabledMessaging: Boolean,
    var weight: Double = 0.0,
    var status: String,
    val grade: String?
) {
    companion object {
        const val TABLE_NAME = "whitelisted_users"
    }
}
