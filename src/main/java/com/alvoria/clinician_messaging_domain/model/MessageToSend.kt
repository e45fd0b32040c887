/*
 * Bundles one outgoing message with its attachments, conversation ids, organisation and patient
 * details, and timestamps for sending.
 */
package com.alvoria.clinician_messaging_domain.model

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.navigation.UIText
import java.util.Date

/**
 * As a plain class rather than a data class, equality compares references and no copy() is
 * generated; failed defaults to false when omitted.
 */
class MessageToSend(
    val conversationId: Long,
    val tempConversationId: String,
    val tempId: String,
    val message: String,
    val attachments: List<AttachmentToSend>,
    val organisationId: Long,
    val odsCode: String,
    val patientNhsNumber: String,
    val patientToken: String,
    val patientName: String,
    val patientDateOfBirth: DateOfBirth,
    val date: Date,
    val dateSent: UIText,
    val failed: Boolean = false
)
