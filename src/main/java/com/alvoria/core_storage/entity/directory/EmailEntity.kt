/*
 * Room table of email rows keyed by a Long id, with creator and editor ids and created and updated
 * Dates.
 */
package com.alvoria.core_storage.entity.directory

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = EmailEntity.TABLE_NAME)
data class EmailEntity(
    @PrimaryKey val id: Long,
    var hospitalId: Long?,
    val title: String,
    val value: String,
    val validated: Boolean,
    val creatorId: Long,
    val editorId: Long,
    val createdAt: Date,
    val updatedAt: Date
) {
    companion object {
        const val TABLE_NAME = "emails"
    }
}
