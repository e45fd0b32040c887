/*
 * Room row for an organisation the user administers, keyed by its string id and holding only its
 * name.
 */
package com.alvoria.core_storage.entity.hospital

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An organisation the user administers.
 */
@Entity(tableName = AdminedOrganisationEntity.TABLE_NAME)
data class AdminedOrganisationEntity(
    @PrimaryKey val id: String,
    val name: String,
) {
    companion object {
        const val TABLE_NAME = "admined_organisation"
    }
}
