package com.alvoria.core_storage.entity.recent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Keyed by string_id alone, so each string id has one row. RecentItemEntity joins numbers and
 * emails on string_id and GP contacts on long_id.
 */
@Entity(tableName = RecentItemDataEntity.TABLE_NAME)
data class RecentItemDataEntity(
    @PrimaryKey @ColumnInfo(name = "string_id")
    val stringId: String,
    @ColumnInfo(name = "long_id")
    val longId: Long,
    @ColumnInfo(name = "created_at")
    val createdAt: Date,
    @ColumnInfo(name = "updated_at")
    var updatedAt: Date,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "sub_type")
    val subType: String,
    @ColumnInfo(name = "hospital_id")
    val hospitalId: Long,
    @ColumnInfo(name = "count")
    var count: Int
) {
    companion object {
        const val TABLE_NAME = "recent_item"
    }
}
