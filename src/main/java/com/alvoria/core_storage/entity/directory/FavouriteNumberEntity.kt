/*
 * Room table of favourite numbers keyed by a Long id, each tied to a non-null hospitalId, with two
 * counters.
 */
package com.alvoria.core_storage.entity.directory

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = FavouriteNumberEntity.TABLE_NAME)
data class FavouriteNumberEntity(
    @PrimaryKey val id: Long,
    val hospitalId: Long,
    val name: String,
    val numberType: String,
    val extension: String,
    val incorrectCount: Int,
    val calledCount: Int,
    val createdAt: Date,
    val updatedAt: Date
) {
    companion object {
        const val TABLE_NAME = "favourite_numbers"
    }
}
