package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a message row cascades to its attachments, and an insert fails unless messageId matches
 * an existing message id. The messageId index serves that key check and the join.
 */
@Entity(
    tableName = ClinicianMessageAttachmentEntity.TABLE_NAME,
    indices = [
        Index("localId", unique = true),
        Index("messageId"),
    ],
    foreignKeys = [
        ForeignKey(
            entity = ClinicianMessageMessageEntity::class,
            parentColumns = ["id"],
            childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class ClinicianMessageAttachmentEntity(
    @PrimaryKey val localId: String,
    val id: Long,
    val displayName: String,
    val messageId: String,
    val localFilename: String,
    val type: Int,
) {
    companion object {
        const val TABLE_NAME = "clinician_message_attachment"
    }
}
