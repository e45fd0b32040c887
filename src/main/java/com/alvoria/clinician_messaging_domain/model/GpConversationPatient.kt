/*
 * Carries a conversation patient's identity and demographic fields; only dateOfBirth is nullable,
 * so it alone may be absent.
 */
package com.alvoria.clinician_messaging_domain.model

import java.util.Date

data class GpConversationPatient(
    val id: String,
    val nhsNumber: String,
    val prefix: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: Date?,
    val gender: String
)
