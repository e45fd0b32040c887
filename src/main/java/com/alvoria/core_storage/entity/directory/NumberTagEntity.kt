/*
 * Room entity for the "number_tag" table, where each row attaches one tag to a number, keyed by
 * numberId.
 */
package com.alvoria.core_storage.entity.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is the triple (numberId, tag, valueType), so id is an ordinary column, and inserting two
 * rows with the same triple conflicts.
 */
@Entity(
    tableName = NumberTagEntity.TABLE_NAME,
    primaryKeys = ["numberId", "tag", "valueType"],
)
data class NumberTagEntity(
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "numberId")
    val numberId: Long,

    @ColumnInfo(name = "numberType")
    val numberType: String,

    @ColumnInfo(name = "valueType")
    val valueType: Int,

    @ColumnInfo(name = "tag")
    val tag: String,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "hospitalId")
    val hospitalId: Long,
) {

    companion object {

        const val TABLE_NAME = "number_tag"
    }
}
