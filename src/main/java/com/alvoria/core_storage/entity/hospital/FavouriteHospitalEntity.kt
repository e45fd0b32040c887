/*
 * Room entity for one favourited hospital per row, keyed by id. The access and favourite fields
 * are var, so they can be changed in place and written back. Room cannot store java.util.Date
 * columns without a registered TypeConverter.
 */
package com.alvoria.core_storage.entity.hospital

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The table name comes from the companion constant, so queries can use the same string.
 */
@Entity(tableName = FavouriteHospitalEntity.TABLE_NAME)
data class FavouriteHospitalEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val nickname: String,
    val prefix: String?,
    val gpCommunity: Boolean,
    val countryId: Long,
    val dropPrefix: Boolean,
    val closedNetworkEnabled: Boolean,
    val contactEmail: String?,
    val defaultCounter: Int?,
    val favouriteCounter: Int?,
    var favourited: Boolean,
    var readable: Boolean,
    var editable: Boolean,
    var adminable: Boolean,
    var inviteRequested: Boolean,
    val createdAt: Date?,
    val updatedAt: Date,
    var favouritedAt: Date?,
    val messagingEnabled: Boolean?,
    val parentId: Long?,
    val userCreated: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val organisationId: String?,
    val directoryEnabled: Boolean?,
    val gpContactsEnabled: Boolean?
) {
    companion object {
        const val TABLE_NAME = "favourite_hospitals"
    }
}
