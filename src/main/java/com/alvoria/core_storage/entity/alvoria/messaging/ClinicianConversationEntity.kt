/*
 * Defines a Room table of clinician conversations keyed by a string localId, with numeric
 * conversationId and urlId columns.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ClinicianConversationEntity.TABLE_NAME)
data class ClinicianConversationEntity(
    @PrimaryKey val localId: String,
    val conversationId: Long,
    val urlId: String,
) {
    companion object {
        const val TABLE_NAME = "clinician_conversation"
    }
}
