/*
 * Bundles a message with its organisation id and the patient's name, number and birth date.
 */
package com.alvoria.clinician_messaging_domain.model

import com.alvoria.core_domain.domain.model.DateOfBirth

/**
 * Only the conversation may be null; every other field is required.
 */
data class FailedMessage(
    val message: ClinicianMessage,
    val conversation: GpConversationLite?,
    val organisationId: Long,
    val patientName: String,
    val patientNhsNumber: String,
    val dateOfBirth: DateOfBirth,
)
