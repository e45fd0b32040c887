/*
 * Room entity for one row of the recent_item table, holding two ids, a type and subType, a
 * hospital id, creation and update dates, and a count. Only updatedAt and count are mutable.
 */
package com.alvoria.core_storage.entity.recent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The key spans four columns, so rows sharing both ids and type but differing in subType coexist,
 * while hospitalId and both dates take no part in a row's identity.
 */
@Entity(
    tableName = RecentItemDataEntity.TABLE_NAME,
    primaryKeys = ["stringId", "longId", "type", "subType"],
)
data class RecentItemDataEntity(
    @ColumnInfo(name = "stringId")
    val stringId: String,
    @ColumnInfo(name = "longId")
    val longId: Long,
    @ColumnInfo(name = "createdAt")
    val createdAt: Date,
    @ColumnInfo(name = "updatedAt")
    var updatedAt: Date,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "subType")
    val subType: String,
    @ColumnInfo(name = "hospitalId")
    val hospitalId: Long,
    @ColumnInfo(name = "count")
    var count: Int
) {
    companion object {
        const val TABLE_NAME = "recent_item"
    }
}
