package com.alvoria.core_storage.entity.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = NumberDataEntity.TABLE_NAME)
data class NumberDataEntity(
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "hospitalId")
    val hospitalId: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "numberType")
    val numberType: String,

    @ColumnInfo(name = "extension")
    val extension: String,

    @ColumnInfo(name = "incorrectCount")
    val incorrectCount: Int,

    @ColumnInfo(name = "calledCount")
    val calledCount: Int,

    @ColumnInfo(name = "favourited")
    val favourited: Boolean,

    @ColumnInfo(name = "createdAt")
    val createdAt: Date,

    @ColumnInfo(name = "updatedAt")
    val updatedAt: Date,

    @ColumnInfo(name = "locked")
    val locked: Boolean
) {

    companion object {

        const val TABLE_NAME = "numbers"
    }
}
