/*
 * Room table row for one organisation, keyed by a String id, holding feature on/off flags, created
 * and updated timestamps, and a nullable message storage duration in days.
 */
package com.alvoria.core_storage.entity.hospital

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The table name comes from the companion constant, so queries can reuse the same string instead
 * of repeating it.
 */
@Entity(tableName = OrganisationEntity.TABLE_NAME)
data class OrganisationEntity(
    @PrimaryKey val id: String,
    val name: String,
    val masterKey: String,
    val messagingEnabled: Boolean,
    val nhsAuthEnabled: Boolean,
    val createdAt: Date,
    val updatedAt: Date,
    val rolesMessagingEnabled: Boolean,
    val criticalAlertsEnabled: Boolean,
    val messageStorageDurationDays: Int?,
    val lockingNumbersEnabled: Boolean,
    val directoryMonitoringEnabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "organisation"
    }
}
