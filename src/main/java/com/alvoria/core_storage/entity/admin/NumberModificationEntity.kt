/*
 * Room entity logging one change to a hospital's number entry: the action performed, who made it,
 * its review and acceptance state, and the entry's own creation and update times.
 */
package com.alvoria.core_storage.entity.admin

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * changeAccepted is nullable and so has three states (null, true, false), while reviewed is a
 * plain Boolean that always has a value.
 */
@Entity(tableName = NumberModificationEntity.TABLE_NAME)
data class NumberModificationEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val numberType: String,
    val extension: String,
    val createdAt: Date,
    val updatedAt: Date,
    val numberId: Long,
    val hospitalId: Long,
    val changedBy: Long?,
    val changeAccepted: Boolean?,
    val reviewed: Boolean,
    val reviewedBy: String?,
    val actionPerformed: String,
    val modifierEmail: String,
    val modifierFirstName: String,
    val modifierLastName: String,
    val numberCreatedAt: Date?,
    val numberUpdatedAt: Date?,
) {
    companion object {
        const val TABLE_NAME = "number_modification"
    }
}
