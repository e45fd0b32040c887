/*
 * Room table of key/value rows keyed by a unique string; value and userId may both be null.
 */
package com.alvoria.core_storage.entity.config

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SecurityEntity.TABLE_NAME)
data class SecurityEntity(
    @PrimaryKey val key: String,
    val value: String?,
    val userId: String?
) {
    companion object {
        const val TABLE_NAME = "security"
    }
}
