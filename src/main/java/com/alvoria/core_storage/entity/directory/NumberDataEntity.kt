package com.alvoria.core_storage.entity.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = NumberDataEntity.TABLE_NAME)
data class NumberDataEntity(
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "hospital_id")
    val hospitalId: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "number_type")
    val numberType: String,

    @ColumnInfo(name = "extension")
    val extension: String,

    @ColumnInfo(name = "incorrect_count")
    val incorrectCount: Int,

    @ColumnInfo(name = "called_count")
    val calledCount: Int,

    @ColumnInfo(name = "favourited")
    val favourited: Boolean,

    @ColumnInfo(name = "created_at")
    val createdAt: Date,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Date,

    @ColumnInfo(name = "locked")
    val locked: Boolean
) {

    companion object {

        const val TABLE_NAME = "numbers"
    }
}
