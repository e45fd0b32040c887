package com.alvoria.core_storage.entity.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * numberId and numberType map to columns entity_id and entity_type, so raw queries use those
 * names. With no foreign key, deleting a number leaves its tags.
 */
@Entity(tableName = NumberTagEntity.TABLE_NAME)
data class NumberTagEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "entity_id")
    val numberId: Long,

    @ColumnInfo(name = "entity_type")
    val numberType: String,

    @ColumnInfo(name = "value_type")
    val valueType: Int,

    @ColumnInfo(name = "tag")
    val tag: String,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "hospital_id")
    val hospitalId: Long,
) {

    companion object {

        const val TABLE_NAME = "number_tag"
    }
}
