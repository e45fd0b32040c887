/*
 * Room table pairing a grade key with its grade text; UserEntity looks up a user's grade here by
 * key.
 */
package com.alvoria.core_storage.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep this tableName equal to TABLE_NAME so queries that use the constant reach this table.
 */
@Entity(tableName = "role_grade")
data class GradeEntity(
    @PrimaryKey
    val key: String,
    @ColumnInfo(name = "grade")
    val grade: String
) {
    companion object {
        const val TABLE_NAME = "role_grade"
    }
}
