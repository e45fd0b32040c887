/*
 * Room table row for a message waiting to be sent, keyed by the locally made localId, with
 * conversation, organisation and patient details kept flat as columns and the patient's birth date
 * split into day, month and year integers.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A clinician message waiting to be sent; its attachments refer to localId.
 */
@Entity(tableName = QueuedMessageMessageEntity.TABLE_NAME)
data class QueuedMessageMessageEntity(
    @PrimaryKey val localId: String,
    val conversationId: Long,
    val conversationLocalId: String,
    val message: String,
    val organisationId: Long,
    val odsCode: String,
    val dateSent: Date,
    val patientNhsNumber: String,
    val patientToken: String,
    val patientName: String,
    val patientDobDay: Int,
    val patientDobMonth: Int,
    val patientDobYear: Int,
) {
    companion object {
        /**
         * Name of the table, shared by the Entity annotation and any query that refers to the
         * constant.
         */
        const val TABLE_NAME = "queued_message"
    }
}
