/*
 * Pairs a conversation identifier with the identifier of its patient.
 */
package com.alvoria.clinician_messaging_domain.model

data class ClinicianConversation(
    val id: String,
    val patientId: String,
)
