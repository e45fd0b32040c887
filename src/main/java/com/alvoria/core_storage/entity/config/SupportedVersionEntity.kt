package com.alvoria.core_storage.entity.config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One app version the backend still supports, e.g. "5.2.0".
 */
@Entity(tableName = SupportedVersionEntity.TABLE_NAME)
data class SupportedVersionEntity(
    @PrimaryKey val version: String,
) {
    companion object {
        const val TABLE_NAME = "induction_supported_versions"
    }
}
