/*
 * Room table pairing a role key with its role text; UserEntity matches a user's role column
 * against key.
 */
package com.alvoria.core_storage.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep this tableName equal to TABLE_NAME below.
 */
@Entity(tableName = "roles")
data class RoleEntity(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "role")
    val role: String
) {
    companion object {
        const val TABLE_NAME = "roles"
    }
}
