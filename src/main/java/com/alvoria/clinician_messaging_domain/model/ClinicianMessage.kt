/*
 * One message with sender details, body text, previous text and attachments.
 */
package com.alvoria.clinician_messaging_domain.model

import java.util.Date

/**
 * Both dates are nullable, so callers must handle either timestamp being absent.
 */
data class ClinicianMessage(
    val id: String,
    val senderDisplayName: String,
    val senderEmailAddress: String,
    val message: String,
    val previousMessage: String,
    val dateSent: Date?,
    val dateRead: Date?,
    val attachments: List<Attachment>,
)
