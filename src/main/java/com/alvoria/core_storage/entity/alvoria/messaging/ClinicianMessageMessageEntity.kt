/*
 * Room entity for the clinician_message table, one row per message keyed by the string id, with
 * nullable sent and read dates, a send-failure flag and the patient's birth date split into three
 * integer fields.
 */
package com.alvoria.core_storage.entity.alvoria.messaging

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = ClinicianMessageMessageEntity.TABLE_NAME)
data class ClinicianMessageMessageEntity(
    @PrimaryKey val id: String,
    val localId: String,
    val conversationId: Long,
    val organisationId: Long,
    val senderDisplayName: String,
    val senderEmailAddress: String,
    val message: String,
    val previousMessage: String,
    val dateSent: Date?,
    val dateRead: Date?,
    val failedToSend: Boolean,
    val patientNhsNumber: String,
    val patientName: String,
    val patientDobDay: Int,
    val patientDobMonth: Int,
    val patientDobYear: Int,
) {
    companion object {
        const val TABLE_NAME = "clinician_message"
    }
}
